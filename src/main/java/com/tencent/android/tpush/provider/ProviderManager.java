package com.tencent.android.tpush.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.SigL360;
import com.tencent.android.tpush.XGPushProvider;
import com.tencent.android.tpush.provider.b_2;
import com.tencent.android.tpush.common.j_2;
import com.tencent.android.tpush.logging.TLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wakes exported content providers of other packages by querying their type, at most once per
 * package per hour.
 */
public class ProviderManager {
    
    private Context context = null;
    
    private PackageManager packageManager = null;
    
    /**
     * Entries are only ever added or updated, never removed.
     */
    private HashMap<String, b_2> providersByPackage = new HashMap<String, b_2>();
    private Map<String,Long> lastWakeTimes = new HashMap<String, Long>();

    
    private static volatile ProviderManager instance;

    
    private ProviderManager(Context context){
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public static ProviderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ProviderManager.class) {
                if (instance == null) {
                    instance = new ProviderManager(context);
                }
            }
        }
        return instance;
    }
    
    public b_2 getPackageEntry(String packageName){
        // A miss triggers a full rescan. A package still absent after the rescan causes a rescan
        // on every call.
        if(!providersByPackage.containsKey(packageName)){
            refreshPackages();
        }
        
        return providersByPackage.get(packageName);
    }
    
    private  void wakeProvider(String packageName){
        // 每个包一小时内最多唤醒一次
        Long lastWakeUp = this.lastWakeTimes.get(packageName);
        // Holds the next allowed time, not the last wake. For example, a wake at T allows the next
        // one at T + 3,600,000 ms.
        if(lastWakeUp != null && System.currentTimeMillis() < lastWakeUp){
            return;
        }
        b_2 entry = this.getPackageEntry(packageName);
        String from = SigL360.d(35252);
        TLogger.d(from, SigL360.d(35251) + entry);
        if(entry != null){
            List<ProviderInfo> infos = entry.a();
            TLogger.d(from, SigL360.d(35253) + infos);
            if(infos != null){
                for(ProviderInfo info :infos){
                    if(info.exported){
                        String authority = info.authority;
                        Uri that = Uri.parse(SigL360.d(2773)+ authority);
                        TLogger.d(from, SigL360.d(35254) + that);
                        // The result is ignored. The call is made only so the resolver reaches the
                        // provider.
                        this.context.getContentResolver().getType(that);
                    }
                }
            }
        }
        // Recorded even when the entry is null or has no providers, so an unknown package is also
        // skipped for an hour.
        Long anHour = System.currentTimeMillis() + 1000 * 60 * 60 * 1;
        this.lastWakeTimes.put(packageName, anHour);
    }
    
    /**
     * Matches when Build.MANUFACTURER equals, ignoring case, one entry of the configured list
     * after splitting.
     */
    private boolean isManufacturerMatch() {
        String token = com.tencent.android.tpush.service.a.a_2.a(context).I;
        String manufacturer = Build.MANUFACTURER;
        String log = SigL360.d(35255) + token + SigL360.d(35256) + manufacturer;
        TLogger.d(SigL360.d(35252), log);
        if(!j_2.b(token)||!j_2.b(manufacturer)){
            String[] manufacturers = token.split(SigL360.d(868));
            for (String m : manufacturers) {
                if(m.toLowerCase().equals(manufacturer.toLowerCase())){
                    return true;
                }
            }
        }
        return false;
    }
    
    public void refreshPackages(){
        try {
            this.loadExportedProviders();
        } catch (Throwable e) {
            TLogger.e(SigL360.d(35252), SigL360.d(2242), e);
        }
    }
    
    public void wakeUp(String packagePrefix){
        String from = SigL360.d(35252);
        try {
            // Order: manufacturer gate, then skip this app's own package, then the throttled wake.
            if(!this.isManufacturerMatch()){
                return;
            }
            String thatPkg = context.getPackageName();
            if(thatPkg.equals(packagePrefix)){
                return;
            }
            String log = SigL360.d(35257) + packagePrefix;
            TLogger.d(from, log);
            this.wakeProvider(packagePrefix);
            
        } catch (Throwable e) {
            TLogger.e(from, SigL360.d(35258), e);
        }
    }
    
    public void loadExportedProviders(){
        TLogger.d(SigL360.d(35252), SigL360.d(35259));

        // A null process name with uid 0 lists providers across packages, not just this app's.
        List<ProviderInfo> infos = this.packageManager.queryContentProviders(null, 0, 0);
        List<String> targetPackages = this.getBroadcastPackages();
        if(infos == null || targetPackages == null){
            return;
        }
        for(ProviderInfo info : infos){
            // Only packages found by getBroadcastPackages and only exported providers are kept.
            if(!targetPackages.contains(info.packageName)){
                continue;
            }
            if(!info.exported){
                continue;
            }
            b_2 pkg = this.providersByPackage.get(info.packageName);
            if(pkg == null){
                pkg = new b_2();
            }
            pkg.a(info.packageName);
            // XGPushProvider entries are stored with a(info), all others with b(info).
            if(info.name.equals(XGPushProvider.class.getName())){
                pkg.a(info);
            }else{
                pkg.b(info);
            }
            
            this.providersByPackage.put(info.packageName, pkg);
        }
    }
    
    public List<String> getBroadcastPackages(){
        TLogger.d(SigL360.d(35252), SigL360.d(35260));
        List<String> packages = new ArrayList<String>();
        Intent intent = new Intent(SigL360.d(35224));
        List<ResolveInfo> broadcastReceivers = this.packageManager.queryBroadcastReceivers(intent, 0);
        
        if(broadcastReceivers != null){
            for(ResolveInfo info : broadcastReceivers){
                // Receiver packages are added without a duplicate check. Only the second source
                // below is deduplicated.
                packages.add(info.resolvePackageName);
            }
        }
        Map<String, ProviderInfo> xgReceivers = com.tencent.android.tpush.a_2.a(this.context);
        
        if(xgReceivers != null){
            for(Map.Entry<String, ProviderInfo> element : xgReceivers.entrySet()){
                String packageName = element.getKey();
                if(!packages.contains(packageName)){
                    packages.add(packageName);
                }
            }
        }
        
        return packages;
    }
}

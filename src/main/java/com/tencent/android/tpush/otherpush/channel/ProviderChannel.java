/*
 * Exposes a token obtained from a content provider as a push channel. Availability and name come
 * from a JSON string that the provider returns from getType for one URI, loaded once into
 * channelName. register queries a second URI with the access id as the selection, reads the token
 * column of the first row and saves it in PushPreferences. refreshToken falls back to that saved
 * value, and unregister queries a third URI and clears both copies.
 */
package com.tencent.android.tpush.otherpush.channel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.SigL360;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.otherpush.PushChannel;
import com.tencent.tpns.baseapi.XGApiConfig;
import com.tencent.tpns.baseapi.base.PushPreferences;

import org.json.JSONObject;

public class ProviderChannel extends PushChannel {
    
    private String token = null;
    private String channelName = null;
    
    private Context appContext;
    
    public ProviderChannel(Context context) {
        appContext = context;
        
        String TAG = SigL360.d(35745);
        TLogger.dd(TAG, TAG);
    }
    
    private void loadChannelInfo(Context context) {
        // null means not yet loaded; setting "" before the query means the lookup runs only once
        // per instance, even when it fails.
        if (channelName == null) {
            channelName = "";
            JSONObject jobj = queryChannelInfo(context);
            
            if (jobj != null) {
                String pkgName = jobj.optString(SigL360.d(35746), "");
                // A provider that reports this app's own package leaves channelName empty, so
                // isAvailable returns false.
                if (pkgName.equals(context.getPackageName())) {
                    
                    TLogger.ii(SigL360.d(35745), SigL360.d(35747));
                } else {
                    
                    channelName = jobj.optString(SigL360.d(35748), "");
                }
            }
        }
    }
    
    private JSONObject queryChannelInfo(Context context) {
        String TAG = SigL360.d(35745);
        
        try {
            Uri uri = Uri.parse(SigL360.d(35749));
            
            // getType is used to carry the JSON text; a null reply yields no channel.
            String infoStr = context.getContentResolver().getType(uri);
            TLogger.ii(TAG, SigL360.d(35750) + infoStr);
            if (infoStr != null) {
                JSONObject jobj = new JSONObject(infoStr);
                return jobj;
            }
            
        } catch (Throwable e) {
            
            TLogger.ii(TAG, SigL360.d(35751));
        }
        return null;
    }
    
    @Override
    public void register(Context context) {
        String TAG = SigL360.d(35745);
        
        String tokenKey = SigL360.d(35752);
        // Clearing first means a failed query leaves no old token in memory or in preferences.
        token = null;
        
        PushPreferences.putString(context, tokenKey, "");
        
        try {
            Uri uri = Uri.parse(SigL360.d(35753));
            
            // The selection argument is the access id as a decimal string, not a SQL clause.
            String selection = Long.toString(XGApiConfig.getAccessId(context));
            
            Cursor cur = context.getContentResolver().query(uri, null, selection, null, null);
            
            if (cur != null) {
                try {
                    // The moveToFirst result is ignored; an empty cursor or a missing column makes
                    // getString throw, which the outer catch logs while finally still closes the
                    // cursor.
                    cur.moveToFirst();
                    token = cur.getString(cur.getColumnIndex(tokenKey));
                    PushPreferences.putString(context, tokenKey, token);
                } finally {
                    cur.close();
                }
            }
            TLogger.ii(TAG, SigL360.d(35754) + token);
        } catch (Throwable e) {
            TLogger.ee(TAG, SigL360.d(35755), e);
        }
    }
    
    @Override
    public void unregister(Context context) {
        try {
            Uri uri = Uri.parse(SigL360.d(35756));
            
            String selection = Long.toString(XGApiConfig.getAccessId(context));
            
            // Only the query matters here; the cursor is closed unread.
            Cursor cur = context.getContentResolver().query(uri, null, selection, null, null);
            
            if (cur != null) {
                cur.close();
            }
        } catch (Throwable e) {
            TLogger.ee(SigL360.d(35745), SigL360.d(35757), e);
        }
        
        token = null;
        PushPreferences.putString(context, SigL360.d(35752), "");
    }
    
    @Override
    public String refreshToken(Context context) {
        // Falls back to the value that register saved.
        if (CommonUtils.isEmpty(token)) {
            token = PushPreferences.getString(context, SigL360.d(35752), "");
        }
        return token;
    }
    
    @Override
    public boolean isAvailable(Context context) {
        loadChannelInfo(context);
        boolean result = !CommonUtils.isEmpty(channelName);
        String TAG = SigL360.d(35745);
        TLogger.dd(TAG, SigL360.d(35758) + result);
        return result;
    }
    
    @Override
    public String getName() {
        // Uses the constructor's context because getName takes no context argument.
        loadChannelInfo(appContext);
        return channelName;
    }
    
    @Override
    public int getPriority(Context context) {
        return 8;
    }
    
    @Override
    public String getChannelTag(Context context) {
        return "";
    }
}

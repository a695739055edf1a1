/*
 * Wraps the beacon analytics SDK behind static methods: initialize configures and starts the
 * shared BeaconReport instance, and the report methods turn a map of string fields into a NORMAL
 * beacon event. Both initialize and reportEvent check the static enabled flag first, so nothing is
 * configured or sent while it is false. reportFields lets a ReportSink populate a fresh HashMap,
 * then passes it through report and reportEvent. reportEvent also requires data reporting and
 * player reporting to both be switched on in TPPlayerConfig.
 */
package com.tencent.thumbplayer.common.report;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.thumbplayer.config.TPPlayerConfig;
import com.tencent.thumbplayer.core.common.TPSystemInfo;
import com.tencent.thumbplayer.utils.TPLogUtil;
import com.tencent.tvkbeacon.event.open.BeaconConfig;
import com.tencent.tvkbeacon.event.open.BeaconEvent;
import com.tencent.tvkbeacon.event.open.BeaconReport;
import com.tencent.tvkbeacon.event.open.EventResult;
import com.tencent.tvkbeacon.event.open.EventType;

import java.util.HashMap;
import java.util.Map;

public class BeaconReporter {

    /**
     * Read by initialize and reportEvent; both return at once while it is false.
     */
    private static boolean enabled;

    public static void initialize(Context context) {
        // The log line comes before the gate, so it is written even when reporting is off.
        TPLogUtil.i(StringDecoder.decode(29244), StringDecoder.decode(29245));
        if (!enabled) {
            return;
        }
        // 配置参数
        BeaconConfig.Builder builder = BeaconConfig.builder();
        builder.auditEnable(false);

        // 设置机型信息
        BeaconReport.getInstance().setModel(TPSystemInfo.getDeviceName());


        // 上报域名与拉取配置域名，均已配置时才设置
        if (!TextUtils.isEmpty(TPPlayerConfig.beacon_policy_host) && !TextUtils.isEmpty(TPPlayerConfig.beacon_log_host)) {
            builder.setConfigHost(TPPlayerConfig.beacon_policy_host);
            builder.setUploadHost(TPPlayerConfig.beacon_log_host);
        }

        // 关闭日志打印
        BeaconReport.getInstance().setLogAble(false);

        // 设置guid
        BeaconReport.getInstance().setOstar(StringDecoder.decode(29246), TPPlayerConfig.getGuid());
        // Starts the SDK with the application context rather than the caller's context. It uses
        // the same decoded app key as setOstar and report, and runs after the model, log and guid
        // settings above are applied.
        BeaconReport.getInstance().start(context.getApplicationContext(), StringDecoder.decode(29246), builder.build());
    }



    public static void reportFields(String eventId, ReportSink rs) {
        // A new map is built on each call, so fields from earlier reports never carry over;
        // whatever rs.fill puts in it is sent through report.
        HashMap<String, String> p = new HashMap<>();
        rs.fill(p);
        report(eventId, p);
    }

    public static void reportEvent(String eventId, String appKey, Map<String, String> params) {
        if (!enabled || !TPPlayerConfig.isDataReportEnable() || !TPPlayerConfig.isPlayerReportEnable()) {
            return;
        }
        BeaconEvent event = BeaconEvent.builder()
                .withCode(eventId)
                .withType(EventType.NORMAL)
                .withAppKey(appKey)
                .withParams(params)
                .build();

        EventResult result = BeaconReport.getInstance().report(event);
        // A non-zero errorCode is only logged with the event ID and code; the failure is not
        // thrown or returned to the caller.
        if (result.errorCode != 0) {
            TPLogUtil.w(StringDecoder.decode(29244), new StringBuilder(StringDecoder.decode(29247)).append(result.eventID).append(StringDecoder.decode(29248)).append(result.errorCode).toString());
        }



    }

    public static void report(String eventId, Map<String, String> params) {
        reportEvent(eventId, StringDecoder.decode(29246), params);
    }

}

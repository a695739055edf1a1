/*
 * Turns a URL, optional download settings and optional HTTP headers into the single
 * TPDownloadParam that the download proxy consumes. When settings are present, it takes the URL
 * list and header list either from the per-CDN lists or from the main URL plus its backups. It
 * then copies each set field into a key-value extras map. Numbers that are zero or negative and
 * strings that are empty are left out, while a few flags are always written. Without settings it
 * wraps the bare URL with type 0 and no extras.
 */
package com.tencent.thumbplayer.download;

import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam;
import com.tencent.thumbplayer.utils.CollectionUtils;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadParamConverter {
    /**
     * Builds a new parameter object on each call; headerList stays null unless a header source
     * exists, and it reaches the extras only when non-empty.
     */
    static TPDownloadParam buildDownloadParam(String url, TPDownloadParamData paramData, Map<String, String> httpHeader) {
        TPDownloadParam downloadParam;
        ArrayList<Map<String, String>> headerList = null;
        if (paramData != null) {
            ArrayList<String> urlList = new ArrayList<>();
            // A null or empty per-CDN URL list selects the primary-plus-backup path; e.g. url
            // empty, paramData.url "u0", bakUrl {"b1", "", "b2"} yields [u0, b1, b2], with the
            // empty backup dropped.
            if (paramData.getUrlCdnidList() == null || paramData.getUrlCdnidList().isEmpty()) {
                // An empty or null url argument falls back to the URL stored in paramData, so a
                // non-empty argument takes precedence.
                urlList.add(TextUtils.isEmpty(url) ? paramData.url : url);
                String[] bakUrl = paramData.getBakUrl();
                if (bakUrl != null && bakUrl.length > 0) {
                    for (int i = 0; i < bakUrl.length; i++) {
                        if (!TextUtils.isEmpty(bakUrl[i])) {
                            urlList.add(bakUrl[i]);
                        }
                    }
                }
                // The caller's header map becomes the only entry of the header list; with null
                // headers no list is created.
                if (httpHeader != null) {
                    headerList = new ArrayList<>();
                    headerList.add(httpHeader);
                }
            } else {
                // When per-CDN URLs exist, the url argument, the backups and httpHeader are all
                // ignored, and the per-CDN header list is used instead.
                urlList = paramData.getUrlCdnidList();
                headerList = paramData.getUrlCdnidHttpHeaderList();
            }
            Map<String, Object> extraParams = new HashMap<>();
            // One decoded tag is reused for every log line below.
            String logTag = StringDecoder.decode(29202);
            if (!TextUtils.isEmpty(paramData.getFlowId())) {
                TPLogUtil.i(logTag, paramData.getFlowId());
                extraParams.put(StringDecoder.decode(29203), paramData.getFlowId());
            }
            // Numeric fields from here on go into the map only when positive, so zero or negative
            // means the key is absent rather than sent as 0.
            if (paramData.getUrlExpireTime() > 0) {
                extraParams.put(StringDecoder.decode(29204), Integer.valueOf(paramData.getUrlExpireTime()));
            }
            if (paramData.getFileSize() > 0) {
                extraParams.put(StringDecoder.decode(29205), Long.valueOf(paramData.getFileSize()));
            }
            if (paramData.getFileDuration() > 0) {
                extraParams.put(StringDecoder.decode(29206), Long.valueOf(paramData.getFileDuration()));
            }
            if (!TextUtils.isEmpty(paramData.getDownloadFileID())) {
                extraParams.put(StringDecoder.decode(29207), paramData.getDownloadFileID());
            }
            if (!TextUtils.isEmpty(paramData.getVid())) {
                extraParams.put(StringDecoder.decode(29208), paramData.getVid());
            }
            if (!TextUtils.isEmpty(paramData.getPlayDefinition())) {
                extraParams.put(StringDecoder.decode(29209), paramData.getPlayDefinition());
            }
            if (!TextUtils.isEmpty(paramData.getCurrentFormat())) {
                extraParams.put(StringDecoder.decode(29210), paramData.getCurrentFormat());
            }
            if (paramData.getCurrentFormatID() > 0) {
                extraParams.put(StringDecoder.decode(29211), Integer.valueOf(paramData.getCurrentFormatID()));
            }
            if (!CollectionUtils.isEmpty(paramData.getFormatInfo())) {
                extraParams.put(StringDecoder.decode(29212), paramData.getFormatInfo());
            }
            if (paramData.getBandwidthLevel() > 0) {
                extraParams.put(StringDecoder.decode(29213), Integer.valueOf(paramData.getBandwidthLevel()));
            }
            // These four flags are written on every call, true or false, unlike the conditional
            // fields around them.
            extraParams.put(StringDecoder.decode(29214), paramData.isCharge());
            extraParams.put(StringDecoder.decode(29215), paramData.isNeedEncryptCache());
            extraParams.put(StringDecoder.decode(29216), paramData.isOffline());
            extraParams.put(StringDecoder.decode(29217), paramData.isExtraParam());
            // The header list chosen above goes in only when it holds at least one map; a null or
            // empty per-CDN header list adds nothing.
            if (headerList != null && !headerList.isEmpty()) {
                extraParams.put(StringDecoder.decode(29218), headerList);
            }
            if (paramData.getPreloadSize() > 0) {
                extraParams.put(StringDecoder.decode(29219), Long.valueOf(paramData.getPreloadSize()));
            }
            if (paramData.getPreloadDuration() > 0) {
                extraParams.put(StringDecoder.decode(29220), Long.valueOf(paramData.getPreloadDuration()));
            }
            if (!TextUtils.isEmpty(paramData.getSavePath())) {
                extraParams.put(StringDecoder.decode(29221), paramData.getSavePath());
            }
            if (paramData.getStarTimeMS() > 0) {
                extraParams.put(StringDecoder.decode(29130), Integer.valueOf(paramData.getStarTimeMS()));
            }
            if (paramData.getEndTimeMS() > 0) {
                extraParams.put(StringDecoder.decode(29131), Integer.valueOf(paramData.getEndTimeMS()));
            }
            if (paramData.getClipCount() > 0) {
                extraParams.put(StringDecoder.decode(29222), Integer.valueOf(paramData.getClipCount()));
            }
            if (paramData.getClipNo() > 0) {
                extraParams.put(StringDecoder.decode(29223), Integer.valueOf(paramData.getClipNo()));
            }
            if (!TextUtils.isEmpty(paramData.getBase())) {
                extraParams.put(StringDecoder.decode(29224), paramData.getBase());
            }
            if (!TextUtils.isEmpty(paramData.getLinkVid())) {
                extraParams.put(StringDecoder.decode(29225), paramData.getLinkVid());
            }
            if (!TextUtils.isEmpty(paramData.getFileMD5())) {
                extraParams.put(StringDecoder.decode(29226), paramData.getFileMD5());
            }
            if (!TextUtils.isEmpty(paramData.getM3u8())) {
                extraParams.put(StringDecoder.decode(29227), paramData.getM3u8());
            }
            if (paramData.getTm() > 0) {
                extraParams.put(StringDecoder.decode(29228), Long.valueOf(paramData.getTm()));
            }
            if (!TextUtils.isEmpty(paramData.getNonce())) {
                TPLogUtil.i(logTag, StringDecoder.decode(29229) + paramData.getNonce());
                extraParams.put(StringDecoder.decode(29230), paramData.getNonce());
            }
            if (!TextUtils.isEmpty(paramData.getDecKey())) {
                // The decryption key itself is kept out of the log.
                TPLogUtil.i(logTag, StringDecoder.decode(29231) + "<hidden>");
                extraParams.put(StringDecoder.decode(29232), paramData.getDecKey());
            }
            if (!TextUtils.isEmpty(paramData.getRandoms())) {
                TPLogUtil.i(logTag, StringDecoder.decode(29233) + paramData.getRandoms());
                extraParams.put(StringDecoder.decode(29234), paramData.getRandoms());
            }
            // The fp2p value is always written, even when zero.
            extraParams.put(StringDecoder.decode(29235), Integer.valueOf(paramData.getFp2p()));
            if (paramData.getTestid() > 0) {
                extraParams.put(StringDecoder.decode(29236), Integer.valueOf(paramData.getTestid()));
            }
            if (paramData.getExceptDelay() > 0) {
                extraParams.put(StringDecoder.decode(29237), Integer.valueOf(paramData.getExceptDelay()));
            }
            // Only null is filtered here; an empty secondary list is still stored.
            if (paramData.getSecondaryM3u8List() != null) {
                extraParams.put(StringDecoder.decode(29238), paramData.getSecondaryM3u8List());
            }
            if (!CollectionUtils.isEmpty(paramData.getExtInfoMap())) {
                // Extension entries are merged after the fixed keys, so an extension key equal to
                // one of them replaces that value; keys written below then override the extension
                // map in turn.
                extraParams.putAll(paramData.getExtInfoMap());
            }
            // Self-adaption maps true to 3 and false to 0.
            extraParams.put(StringDecoder.decode(29239), paramData.getSelfAdaption() ? Integer.valueOf(3) : Integer.valueOf(0));
            // Written unconditionally; a null list is stored as a null value, which HashMap
            // accepts.
            extraParams.put(StringDecoder.decode(29240), paramData.getDefInfoList());
            // The same separator joins both the PCDN URL list and the PCDN type list.
            String separator = StringDecoder.decode(1041);
            if (paramData.getPcdnUrlList() != null && !paramData.getPcdnUrlList().isEmpty()) {
                // Appends a separator after every URL, e.g. [p1, p2] becomes p1, sep, p2, sep
                // before the trim below.
                StringBuilder sb = new StringBuilder("");
                for (String pcdnUrl : paramData.getPcdnUrlList()) {
                    sb.append(pcdnUrl);
                    sb.append(separator);
                }
                if (sb.length() > 0) {
                    // Removes only the final character of the joined text, the tail of the
                    // separator added after the last URL.
                    sb.deleteCharAt(sb.length() - 1);
                }
                TPLogUtil.i(logTag, StringDecoder.decode(29241) + sb.toString());
                extraParams.put(StringDecoder.decode(29242), sb.toString());
            }
            if (paramData.getPcdnVtList() != null && !paramData.getPcdnVtList().isEmpty()) {
                StringBuilder sb2 = new StringBuilder("");
                // Each Integer is unboxed, so a null element throws NullPointerException.
                for (Integer pcdnVt : paramData.getPcdnVtList()) {
                    sb2.append(pcdnVt.intValue());
                    sb2.append(separator);
                }
                if (sb2.length() > 0) {
                    sb2.deleteCharAt(sb2.length() - 1);
                }
                extraParams.put(StringDecoder.decode(29243), sb2.toString());
            }
            // The download type from paramData is converted by DownloadTypeMapper, and the filled
            // extras map is handed over with the URL list.
            downloadParam = new TPDownloadParam(urlList, DownloadTypeMapper.toProxyType(paramData.getDlType()), extraParams);
        } else {
            // Without settings the url argument is wrapped as it is, even when null or empty, with
            // type 0 and no extras map.
            ArrayList<String> singleUrlList = new ArrayList<>(1);
            singleUrlList.add(url);
            downloadParam = new TPDownloadParam(singleUrlList, 0, null);
        }
        return downloadParam;
    }
}

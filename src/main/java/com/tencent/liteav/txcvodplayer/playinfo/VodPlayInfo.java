/*
 * Parses a play-info JSON response into public fields once, at construction. parse() reads the
 * video object and its basic info, then branches on a type string into one of three layouts. Each
 * branch fills defaultValue, and the first also fills the labelled stream entries, renditions, url
 * and imageUrl. DRM keys and subtitles are read last. resolveUrl answers from the labelled entries
 * when url is set, or from defaultValue otherwise. A JSON error stops parsing where it happens,
 * leaving the fields filled so far.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播播放信息
 */
public final class VodPlayInfo {

    /**
     * 点播流列表中的条目信息
     */
    public static final class Entry {
        // 条目键
        public String key;
        // 条目值
        public String value;
    }

    public String format;
    public int codec;
    /**
     * Read directly by VodPlayer.getVersion; it is 0 when basic info lacks the field, because
     * optInt defaults to 0.
     */
    int version;
    /**
     * Set only in the first type branch, and whether it is empty decides which path resolveUrl
     * takes.
     */
    public String url;
    public String imageUrl;

    public String title;
    public String displayName;
    // 点播流列表
    private List<Entry> entries;
    public List<VodPlayer.TrackInfo> subtitles;
    /**
     * Built from the DRM object: a key URL plus the optional key list.
     */
    public VodPlayer.DrmInfo subtitleInfo;
    public List<VodPlayer.Rendition> renditions;

    // 点播流列表最后一个条目的键
    String firstKey;
    // 默认流地址
    private String defaultValue;
    // 点播信息根JSON信息对象
    private JSONObject root;

    /**
     * 构建点播信息参数
     *
     * @param root 根JSON信息对象
     */
    public VodPlayInfo(JSONObject root) {
        // Must be stored before parse() runs, because parse reads this field.
        this.root = root;
        parse();
    }

    /**
     * 获取对应流类型的最终地址
     *
     * @param type 流类型
     * @return 若url为空，返回默认流地址；否则查找流列表中相应流类型的地址并返回，未找到则返回null
     */
    public final String resolveUrl(String type) {
        // With url set and entries labelled "HD" and "SD", resolveUrl("sd") returns the SD value
        // and resolveUrl("4K") returns null, even when defaultValue is set; with url empty it
        // returns defaultValue, which stays null if no branch set it.
        return !TextUtils.isEmpty(url) ? findMappedValue(type) : defaultValue;
    }

    /**
     * 获取点播信息的url，若为空则返回null
     */
    public final String getUrl() {
        // optString gives an empty string for a missing field, and that is mapped to null here.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url;
    }

    /**
     * 查找流列表中指定type的值
     *
     * @param type 查找类型（忽略大小写）
     * @return 若列表中有指定条目，则返回指定条目的值；若列表中没有相应条目，返回null
     */
    private String findMappedValue(String type) {
        if (entries == null) {
            return null;
        }
        // Entries are scanned in response order, so with duplicate labels the first wins; null
        // keys are skipped because the public Entry fields can be set from outside parse.
        for (Entry entry : entries) {
            String key = entry.key;
            if (key == null) {
                continue;
            }
            if (key.equalsIgnoreCase(type)) {
                return entry.value;
            }
        }
        return null;
    }

    /**
     * 解析清晰度列表
     *
     * @param jsonArray 清晰度信息列表JSON数组
     * @throws JSONException JSON字段解析失败
     */
    private void parseRenditions(JSONArray jsonArray) throws JSONException {
        // A null or empty array leaves renditions unchanged, but each non-empty array replaces the
        // whole list, so after the stream loop only the last non-empty array parsed is kept.
        if (jsonArray != null && jsonArray.length() > 0) {
            renditions = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                VodPlayer.Rendition rendition = new VodPlayer.Rendition();
                // Missing width or height fields give 0.
                int width = jsonObject.optInt(SigL360.d(4275));
                int height = jsonObject.optInt(SigL360.d(4225));
                rendition.width = width;
                rendition.height = height;
                rendition.url = jsonObject.optString(SigL360.d(38064));
                rendition.label = jsonObject.optString(SigL360.d(42));
                renditions.add(rendition);
            }
        }
    }

    /**
     * 解析字幕列表信息
     *
     * @param jsonObject 点播播放文件的JSON信息
     */
    private void parseSubtitles(JSONObject jsonObject) {
        JSONObject subObject;
        subObject = jsonObject.optJSONObject(SigL360.d(38065));
        if (subObject != null) {
            JSONObject track;
            JSONArray list;
            // The list is created as soon as the subtitle object exists, so a present object with
            // no tracks yields an empty list rather than null.
            subtitles = new ArrayList<>();
            list = subObject.optJSONArray(SigL360.d(38066));
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    track = null;
                    try {
                        track = list.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    VodPlayer.TrackInfo info = new VodPlayer.TrackInfo();
                    info.time = track.optLong(SigL360.d(38067));
                    info.text = track.optString(SigL360.d(3242));
                    subtitles.add(info);
                }
            }
        }
    }

    /**
     * 解析播放信息JSON
     */
    private void parse() {
        try {
            // getJSONObject throws when the key is missing or not an object, so parsing ends in
            // the catch with every field unset.
            JSONObject videoObj = root.getJSONObject(SigL360.d(3243));
            if (videoObj == null) {
                return;
            }
            JSONObject basicInfo = videoObj.optJSONObject(SigL360.d(38068));
            if (basicInfo != null) {
                title = basicInfo.optString(SigL360.d(43));
                displayName = basicInfo.optString(SigL360.d(10167));
                // An empty display name falls back to the title, which may itself be empty.
                if (TextUtils.isEmpty(displayName)) {
                    displayName = title;
                }
                format = basicInfo.optString(SigL360.d(7668));
                version = basicInfo.optInt(SigL360.d(10942));
                codec = basicInfo.optInt(SigL360.d(2466));
            }
            // Only three type values are handled; any other leaves defaultValue, entries,
            // renditions and url unset, while DRM and subtitle parsing still run.
            String type = videoObj.optString(SigL360.d(38069));
            if (TextUtils.equals(type, SigL360.d(38070))) {
                // This getJSONObject throws if the field is absent, which also skips DRM and
                // subtitle parsing.
                JSONObject videoInfo = videoObj.getJSONObject(SigL360.d(38071));
                if (videoInfo != null) {
                    JSONObject streamInfo = videoInfo.optJSONObject(SigL360.d(38072));
                    if (streamInfo != null) {
                        defaultValue = streamInfo.optString(SigL360.d(1243));
                        parseRenditions(streamInfo.optJSONArray(SigL360.d(38073)));
                    }
                    JSONArray streamUrls = videoInfo.optJSONArray(SigL360.d(38074));
                    if (streamUrls != null && streamUrls.length() > 0) {
                        entries = new ArrayList<>();
                        for (int i = 0; i < streamUrls.length(); i++) {
                            JSONObject info = streamUrls.optJSONObject(i);
                            String label = info.optString(SigL360.d(42));
                            String url = info.optString(SigL360.d(1243));
                            Entry entry = new Entry();
                            entry.key = label;
                            entry.value = url;
                            // Overwritten on every pass, so it ends as the last entry's label.
                            firstKey = entry.key;
                            entries.add(entry);
                            // Each entry's rendition array replaces any list parsed before it,
                            // including the one from the stream info above.
                            parseRenditions(info.optJSONArray(SigL360.d(38073)));
                        }
                    }
                    url = videoInfo.optString(SigL360.d(38075));
                    imageUrl = videoInfo.optString(SigL360.d(38076));
                }
            } else if (TextUtils.equals(type, SigL360.d(38077))) {
                JSONObject videoInfo = videoObj.optJSONObject(SigL360.d(38078));
                if (videoInfo != null) {
                    defaultValue = videoInfo.optString(SigL360.d(1243));
                }
            } else if (TextUtils.equals(type, SigL360.d(38079))) {
                JSONObject videoInfo = videoObj.optJSONObject(SigL360.d(38080));
                if (videoInfo != null) {
                    defaultValue = videoInfo.optString(SigL360.d(1243));
                }
            }
            JSONObject drmInfo = videoObj.optJSONObject(SigL360.d(38081));
            if (drmInfo != null) {
                subtitleInfo = new VodPlayer.DrmInfo();
                // getString throws if the key URL is missing; subtitleInfo is then already
                // assigned with a null keyUrl and subtitle parsing is skipped.
                subtitleInfo.keyUrl = drmInfo.getString(SigL360.d(38082));
                JSONArray drmKeys = drmInfo.optJSONArray(SigL360.d(38083));
                // keys stays null when the array is absent or empty.
                if (drmKeys != null && drmKeys.length() > 0) {
                    ArrayList<String> keys = new ArrayList<>();
                    for (int i = 0; i < drmKeys.length(); i++) {
                        keys.add(drmKeys.getString(i));
                    }
                    subtitleInfo.keys = keys;
                }
            }
            parseSubtitles(videoObj);
        } catch (JSONException e) {
            // The error is only logged; the caller still receives a partly filled object and no
            // exception.
            LiteavLog.e(SigL360.d(38084), e.getMessage());
        }
    }
}

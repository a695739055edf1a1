/*
 * Wraps a parsed play-info JSON response and exposes typed views of it: a chosen playable stream,
 * the full stream list, cover and image strings, key information and subtitle cues. Each accessor
 * reads the JSON afresh on every call; only getUrl and getBitrate keep a result, in cachedStream.
 * Stream choice goes through getSelectedStream, which prefers an original stream, then a listed
 * stream whose transcode id belongs to the track group matching the match key, then the first
 * listed stream, then the default stream. Parse failures are caught inside each accessor and
 * become null, an empty or partial list, or -1.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import com.StringDecoder;
import com.tencent.liteav.base.util.LiteavLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayInfo
{
    /**
     * Filled lazily by getUrl or getBitrate from getSelectedStream; while selection yields null it
     * stays null, so each later call repeats the selection. Being public, callers can also
     * overwrite or clear it.
     */
    public         StreamInfo  cachedStream;
    /**
     * Root of the response; every accessor navigates from here and nothing in this class modifies
     * it.
     */
    protected JSONObject json;

    public PlayInfo(JSONObject json)
    {
        this.json = json;
    }

    /**
     * Returns the transcode id list of the first track group whose key equals the match key, or
     * null when either is missing or no group matches. For example, with match key K and groups
     * (J,[1]) and (K,[3,5]), the result is [3,5].
     */
    private List<Integer> findMatchedIds()
    {
            List<TrackGroup> groups = getTrackGroups();
            String codeName = getMatchKey();
            if(codeName != null && groups != null)
            {
                for(TrackGroup trackGroup : groups)
                {
                    if(trackGroup.key.equals(codeName))
                    {
                        return trackGroup.codes;
                    }
                }
            }
            return null;
    }

    public final String getUrl()
    {
        // Selection runs only while nothing is cached, so the first stream found is reused here
        // and by getBitrate.
        if(cachedStream == null)
            cachedStream = getSelectedStream();
        StreamInfo cached = cachedStream;
        if(cached != null)
            return cached.url;
        return null;
    }

    public final int getBitrate()
    {
        if(cachedStream == null)
            cachedStream = getSelectedStream();
        StreamInfo cached = cachedStream;
        if(cached != null)
            return cached.bitrate;
        return -1;
    }

    /**
     * Fallback order: original stream, matched transcode, first listed stream, then the default
     * stream, which may itself be null.
     */
    public final StreamInfo getSelectedStream()
    {
         // getOriginalStream is evaluated twice here, each time re-reading the JSON and building a
         // new StreamInfo that carries only a URL.
         if(getOriginalStream() != null)
            return getOriginalStream();
         else
         {
            // getStreamList re-parses the whole array on each call, up to three times along this
            // path.
            if(getStreamList().size() != 0)
            {
                List<Integer> transCodeIds = findMatchedIds();
                if(transCodeIds != null)
                {
                    // List order decides: with matched ids [3,5] and streams whose transcode ids
                    // are 1, 5, 3, the stream with id 5 is returned.
                    for (StreamInfo stream : getStreamList())
                    {
                        if(transCodeIds.contains(stream.transcodeId))
                            return stream;
                    }
                }
                return (StreamInfo)getStreamList().get(0);
            }
            return getDefaultStream();
        }
     }



    /**
     * A missing array or field throws JSONException to the caller, which getSubtitles logs and
     * turns into null.
     */
    private static List<VodPlayer.TrackInfo> parseSubtitles(JSONObject subTitleJson) throws JSONException
    {
        List<VodPlayer.TrackInfo> list;
        String key = StringDecoder.decode(38066);
        JSONArray subArray = subTitleJson.getJSONArray(key);
        if(subArray != null)
        {
            list = new ArrayList<VodPlayer.TrackInfo>();
            for(int i = 0; i < subArray.length(); i++)
            {
                String name = StringDecoder.decode(3242);
                String subText = subArray.getJSONObject(i).getString(name);
                String offSet = StringDecoder.decode(38067);
                long offSetTime = subArray.getJSONObject(i).getLong(offSet);
                // The offset is divided by 1000.0 in double precision before narrowing to float,
                // so 1500 becomes 1.5f.
                float offSetSeconds = (float)(offSetTime / 1000.0);
                VodPlayer.TrackInfo trackInfo = new VodPlayer.TrackInfo();
                // If the decoded charset name is unsupported, this cue gets empty text instead of
                // failing the whole list.
                try {
                    String char3 = StringDecoder.decode(3);
                    trackInfo.text = URLDecoder.decode(subText, char3);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    trackInfo.text = "";
                }
                trackInfo.time = offSetSeconds;
                list.add(trackInfo);
            }
        }
        else
            list = null;
        return list;
    }

    /**
     * Reads a URL from an object nested two levels under the root; if any level is absent the
     * exception is printed and null returned, so getSelectedStream moves on.
     */
    private StreamInfo getOriginalStream()
    {
        try
        {
            String videoKey = StringDecoder.decode(38122);
            JSONObject j = json.getJSONObject(videoKey);
            String origKey = StringDecoder.decode(38123);
            j = j.getJSONObject(origKey);
            StreamInfo streamInfo = new StreamInfo();
            {
               String url = StringDecoder.decode(1243);
                String urlString = j.getString(url);
                streamInfo.url = urlString;
                return streamInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the same top-level object that getTrackGroups reads its groups from; findMatchedIds
     * compares this string with group keys. Any missing level yields null.
     */
    private String getMatchKey()
    {
        try {
            String KeyJson = StringDecoder.decode(38124);
            JSONObject j = json.getJSONObject(KeyJson);
            String userDefine = StringDecoder.decode(38125);
            return j.getString(userDefine);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing key throws inside getJSONObject or getString; the exception is logged through
     * LiteavLog and null is returned.
     */
    public final String getCoverUrl()
    {
        try
        {
            String KeyJson = StringDecoder.decode(38126);
            JSONObject j = json.getJSONObject(KeyJson);
            if(j != null)
            {
                String keyWord = StringDecoder.decode(7668);
                return j.getString(keyWord);
            }
        }
        catch(JSONException e)
        {
            String sdkKey = StringDecoder.decode(38127);
            String coverKey = StringDecoder.decode(38128);
            LiteavLog.e(sdkKey, coverKey, e);
        }
        return null;
    }

    /**
     * Never returns null: entries are appended in array order, and the first entry missing any
     * required field throws and ends the loop, so callers get only the entries parsed before it,
     * possibly none.
     */
    public final List<StreamInfo> getStreamList()
    {
        ArrayList<StreamInfo> list = new ArrayList<>();
        try {
            String videoKey = StringDecoder.decode(38122);
            JSONObject j = json.getJSONObject(videoKey);
            String streamKey = StringDecoder.decode(38129);
            JSONArray transcodeList = j.getJSONArray(streamKey);
            if(transcodeList != null) {
                for(int i = 0; i < transcodeList.length() ; i++)
                {
                    j = transcodeList.getJSONObject(i);
                    StreamInfo streamInfo = new StreamInfo();
                    String urlKey = StringDecoder.decode(1243);
                    String value = j.getString(urlKey);
                    streamInfo.url = value;
                    String rateKey = StringDecoder.decode(10942);
                    int intValue = j.getInt(rateKey);
                    streamInfo.bitrate = intValue;
                    String wKey = StringDecoder.decode(4275);
                    intValue = j.getInt(wKey);
                    streamInfo.width = intValue;
                    String hKey = StringDecoder.decode(4225);
                    intValue = j.getInt(hKey);
                    streamInfo.height = intValue;
                    String heightKey = StringDecoder.decode(38130);
                    String defaultHKey = StringDecoder.decode(2466);
                    // maxHeight is the larger of two integer fields, e.g. 720 and 1280 give 1280;
                    // both must be present or the entry fails.
                    int maxHeight = Math.max(j.getInt(heightKey), j.getInt(defaultHKey));
                    streamInfo.maxHeight = maxHeight;
                    heightKey = StringDecoder.decode(31992);
                    intValue = j.getInt(heightKey);
                    streamInfo.originBitrate = intValue;
                    heightKey = StringDecoder.decode(30682);
                    intValue = j.getInt(heightKey);
                    streamInfo.transcodeId = intValue;
                    String method = StringDecoder.decode(4920);
                    String md5State = j.getString(method);
                    streamInfo.method = md5State;
                    String bandKey = StringDecoder.decode(38131);
                    md5State = j.getString(bandKey);
                    streamInfo.bandInfo = md5State;
                    list.add(streamInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the fallback stream; unlike list entries it leaves transcodeId, method and bandInfo
     * unset, and any missing field makes the whole result null.
     */
    public final StreamInfo getDefaultStream()
    {
        try {
            String videoKey = StringDecoder.decode(38122);
            JSONObject j = json.getJSONObject(videoKey);
            String baseKey = StringDecoder.decode(38132);
            j = j.getJSONObject(baseKey);
            StreamInfo streamInfo = new StreamInfo();
            String urlKey = StringDecoder.decode(1243);
            String value = j.getString(urlKey);
            streamInfo.url = value;
            String rateKey = StringDecoder.decode(10942);
            int intValue = j.getInt(rateKey);
            streamInfo.bitrate = intValue;
            String wKey = StringDecoder.decode(4275);
            intValue = j.getInt(wKey);
            streamInfo.width = intValue;
            String hKey = StringDecoder.decode(4225);
            intValue = j.getInt(hKey);
            streamInfo.height = intValue;
            String maxHeightKey = StringDecoder.decode(2466);
            intValue = j.getInt(maxHeightKey);
            String heightKey = StringDecoder.decode(38130);
            int result = Math.max(intValue, j.getInt(heightKey));
            streamInfo.maxHeight = result;
            String originBitray = StringDecoder.decode(31992);
            intValue = j.getInt(originBitray);
            streamInfo.originBitrate = intValue;
            return streamInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getImageUrl and getImageName read two strings from the same nested object; any missing level
     * prints the exception and returns null.
     */
    public final String getImageUrl()
    {
        try {
            String KeyJson = StringDecoder.decode(38122);
            String spirit = StringDecoder.decode(38068);
            JSONObject j = json.getJSONObject(KeyJson);
            j = j.getJSONObject(spirit);
            if (j != null) {
                String path = StringDecoder.decode(43);
                return j.getString(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String getImageName()
    {
        try {
            String keyJson = StringDecoder.decode(38122);
            String spirit = StringDecoder.decode(38068);
            JSONObject j = json.getJSONObject(keyJson);
            j = j.getJSONObject(spirit);
            if (j != null) {
                String path = StringDecoder.decode(10167);
                return j.getString(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a VodPlayer.DrmInfo from the last element of an array: a key URL plus its strings in
     * array order. An absent top-level object gives null without logging; an empty array makes
     * getJSONObject(-1) throw, which is logged and yields null, as does any other missing field.
     */
    public final VodPlayer.DrmInfo getSpriteInfo()
    {
        JSONObject urls;
        String key = StringDecoder.decode(38081);
        urls = json.optJSONObject(key);
        if(urls != null)
        {
            try
            {
                String path = StringDecoder.decode(38133);
                JSONArray result = urls.getJSONArray(path);
                if(result != null)
                {
                    JSONObject drm = result.getJSONObject(result.length() - 1);
                    VodPlayer.DrmInfo mDrmInfo = new VodPlayer.DrmInfo();
                    String url = StringDecoder.decode(38082);
                    String drmUrl = drm.getString(url);
                    mDrmInfo.keyUrl = drmUrl;
                    String type = StringDecoder.decode(38083);
                    JSONArray fragsInfo = drm.getJSONArray(type);
                    ArrayList<String> fragmentKeys = new ArrayList<>();
                    for(int i = 0; i < fragsInfo.length(); i++)
                    {
                        String fragment = fragsInfo.getString(i);
                        fragmentKeys.add(fragment);
                    }
                    mDrmInfo.keys = fragmentKeys;
                    return mDrmInfo;
                } else {
                    return null;
                }
            }
            catch(JSONException e)
            {
                String data = StringDecoder.decode(38127);
                String drm = StringDecoder.decode(38134);
                LiteavLog.e(data, drm);
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Null when the top-level object is absent or parsing fails; the failure is logged without the
     * exception object.
     */
    public final List<VodPlayer.TrackInfo> getSubtitles()
    {
        JSONObject results;
        String trackKey = StringDecoder.decode(38065);
        results = json.optJSONObject(trackKey);
        List<VodPlayer.TrackInfo> list;
        if(results != null)
        {
            try
            {
                list = parseSubtitles(results);
                return list;
            }
            catch(JSONException e)
            {
                String data = StringDecoder.decode(38127);
                String key = StringDecoder.decode(38135);
                LiteavLog.e(data, key);
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * One TrackGroup per array element, in order. Unlike getStreamList, any missing field discards
     * every group and returns null, which findMatchedIds treats as no match.
     */
    public final List<TrackGroup> getTrackGroups()
    {
        try
        {
            List<TrackGroup> list = new ArrayList<TrackGroup>();
            String userKey = StringDecoder.decode(38124);
            String groupKey = StringDecoder.decode(38136);
            JSONArray trackGroups = json.getJSONObject(userKey).getJSONArray(groupKey);
            for(int i = 0; i < trackGroups.length(); i++)
            {
                TrackGroup group = new TrackGroup();
                String codeKey = StringDecoder.decode(994);
                String code = trackGroups.getJSONObject(i).getString(codeKey);
                group.key = code;
                String name = StringDecoder.decode(43);
                code = trackGroups.getJSONObject(i).getString(name);
                group.value = code;
                group.codes = new ArrayList<Integer>();
                String codesKey = StringDecoder.decode(38137);
                JSONArray tranCodeIds = trackGroups.getJSONObject(i).getJSONArray(codesKey);
                for(int j = 0; j < tranCodeIds.length(); j++)
                {
                    int tranCode = tranCodeIds.getInt(j);
                    group.codes.add(tranCode);
                }
                list.add(group);
            }
            return list;
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * key is compared with the match key; codes holds transcode ids checked against
     * StreamInfo.transcodeId; value is a second string from the same element.
     */
    public static final class TrackGroup
    {
        public String     key;
        public List<Integer> codes;
        public String     value;
    }
}

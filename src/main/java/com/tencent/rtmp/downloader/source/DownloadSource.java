/*
 * Makes a video-on-demand download source parcelable so it can pass between Android components,
 * and translates between numeric quality levels and quality names. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, with the overlay key and IV present
 * only when pSign is non-empty. The fields themselves are inherited from TXVodDownloadDataSource.
 * For levels 1 to 6, each name that qualityToName returns is matched back to that same level by
 * matchesQuality.
 */
package com.tencent.rtmp.downloader.source;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;

public class DownloadSource extends TXVodDownloadDataSource implements Parcelable {
    public DownloadSource(int appID, String fileID, int quality, String pSign, String userName) {
        super(appID, fileID, quality, pSign, userName);
    }

    DownloadSource(TXPlayerAuthBuilder oauth_info, int quality) {
        super(oauth_info, quality);
    }

    DownloadSource(TXPlayerAuthBuilder oauth_info, String encryptStr) {
        super(oauth_info, encryptStr);
    }

    /**
     * Rebuilds a source from a parcel written by writeToParcel. The reads mirror its writes one
     * for one, so adding or reordering a field means changing both methods together.
     */
    DownloadSource(Parcel in) {
        this.appId = in.readInt();
        this.fileId = in.readString();
        this.pSign = in.readString();
        this.quality = in.readInt();
        this.userName = in.readString();
        // pSign has already been read here, so this test gives the same answer it gave when
        // writing. A null or empty pSign means the parcel holds five values, otherwise seven.
        // Reading the two overlay strings unconditionally would consume data that belongs to
        // whatever follows in the parcel.
        if (!TextUtils.isEmpty(this.pSign)) {
            this.overlayKey = in.readString();
            this.overlayIv = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appId);
        dest.writeString(this.fileId);
        dest.writeString(this.pSign);
        dest.writeInt(this.quality);
        dest.writeString(this.userName);
        // This is the same condition as in the Parcel constructor, so overlay values of a source
        // without pSign are neither written nor restored.
        if (!TextUtils.isEmpty(this.pSign)) {
            dest.writeString(this.overlayKey);
            dest.writeString(this.overlayIv);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadSource> CREATOR = new Creator() {
        public DownloadSource[] newArray(int size) {
            return new DownloadSource[size];
        }

        public DownloadSource createFromParcel(Parcel source) {
            return new DownloadSource(source);
        }
    };

    final void setOverlayKey(String key) {
        this.overlayKey = key;
    }

    final void setOverlayIv(String iv) {
        this.overlayIv = iv;
    }

    /**
     * Returns a fixed name for levels 1 to 6. Any other level, including 0 and negatives, gives an
     * empty string.
     */
    static String qualityToName(int quality) {
        if (quality == 1) {
            return SigL360.d(39508);
        }

        if (quality == 2) {
            return SigL360.d(9644);
        }

        if (quality == 3) {
            return SigL360.d(39509);
        }

        if (quality == 4) {
            return SigL360.d(39510);
        }

        if (quality == 5) {
            return SigL360.d(39511);
        }

        if (quality == 6) {
            return SigL360.d(39512);
        }

        return "";
    }

    // Maps a quality name to its level and compares that level with the given quality.
    static boolean matchesQuality(int quality, String url) {
        // -1 means no name matched. It stays -1 for any string outside the table, and that string
        // then matches only quality -1.
        byte code = -1;
        // The hashCode switch only narrows the candidates; the equals test in each case confirms
        // the name, so a different string with a colliding hash leaves code at -1. A null url
        // throws NullPointerException here.
        switch (url.hashCode()) {
            case 1625:
                if (url.equals(SigL360.d(39511))) {
                    code = 0;
                }
                break;
            case 1687:
                if (url.equals(SigL360.d(39512))) {
                    code = 1;
                }
                break;
            case 2300:
                if (url.equals(SigL360.d(39509))) {
                    code = 2;
                }
                break;
            case 2517:
                if (url.equals(SigL360.d(39519))) {
                    code = 3;
                }
                break;
            case 2641:
                if (url.equals(SigL360.d(9644))) {
                    code = 4;
                }
                break;
            case 69570:
                if (url.equals(SigL360.d(39510))) {
                    code = 5;
                }
                break;
            case 69711:
                if (url.equals(SigL360.d(39508))) {
                    code = 6;
                }
                break;
            case 84178:
                if (url.equals(SigL360.d(39518))) {
                    code = 7;
                }
                break;
            case 693628:
                if (url.equals(SigL360.d(39517))) {
                    code = 8;
                }
                break;
            case 853726:
                if (url.equals(SigL360.d(39516))) {
                    code = 9;
                }
                break;
            case 897060:
                if (url.equals(SigL360.d(39515))) {
                    code = 10;
                }
                break;
            case 1257005:
                if (url.equals(SigL360.d(39514))) {
                    code = 11;
                }
                break;
            case 21284245:
                if (url.equals(SigL360.d(39513))) {
                    code = 12;
                }
        }

        // Several names share a level: codes 3 and 8 both need 0, codes 4 and 9 need 2, 6 and 10
        // need 1, 2 and 11 need 3, and 5 and 12 need 4. For example, the name returned by
        // qualityToName(2) reaches code 4 and matches only quality 2.
        switch (code) {
            case 0:
                return quality == 5;
            case 1:
                return quality == 6;
            case 2:
                return quality == 3;
            case 3:
                return quality == 0;
            case 4:
                return quality == 2;
            case 5:
                return quality == 4;
            case 6:
            case 10:
                return quality == 1;
            case 7:
                return quality == 1000;
            case 8:
                return quality == 0;
            case 9:
                return quality == 2;
            case 11:
                return quality == 3;
            case 12:
                return quality == 4;
            default:
                return quality == -1;
        }
    }
}

package android.car.api.bean;

/**
 * ID3 tags of the playing music file, as MediaManager reads them from "media.id3"; any field may
 * be null.
 */
public class MusicId3Info {
    private final String mFile;
    private final String mTitle;
    private final String mArtist;
    private final String mAlbum;

    /**
     * Values are kept exactly as given. Nothing is checked or defaulted, so any getter may return
     * null.
     */
    public MusicId3Info(String file, String title, String artist, String album) {
        mFile = file;
        mTitle = title;
        mArtist = artist;
        mAlbum = album;
    }

    public String getFile() {
        return mFile;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getAlbum() {
        return mAlbum;
    }
}

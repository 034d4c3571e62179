/*
 * Subclasses supply the single method that turns an album name into a File.
 */
package ralsaza.berber.imageprofil.Utils.media;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}

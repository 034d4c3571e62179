/*
 * Base activity that gets a bitmap from the camera or from a picked image, saves bitmaps as JPEG
 * files in a public Pictures subfolder, and passes ad load and show calls to FullscreenAd.
 * takePicture and selectPhotoFromGallery start activities with request codes 1 and 2.
 * onActivityResult turns the returned intent into a Bitmap and hands it to the subclass through
 * imageLoaded. addImageToGallery writes the file through createFileFromBitmap, then broadcasts a
 * media scan for it.
 */
package ralsaza.berber.imageprofil.Utils;

import ads.FullscreenAd;
import ralsaza.berber.imageprofil.Utils.media.AlbumStorageDirFactory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AdActivity extends Activity {

    /**
     * Puts each album folder directly under the shared external Pictures directory.
     */
    private final AlbumStorageDirFactory albumStorageDirFactory = new AlbumStorageDirFactory() {
        @Override
        public File getAlbumStorageDir(String albumName) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        }
    };

    protected abstract void imageLoaded(Bitmap bitmap);

    protected void requestAds() {
        FullscreenAd.load();
    }

    protected void showFullscreenAd() {
        FullscreenAd.show();
    }

    protected void takePicture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    protected void selectPhotoFromGallery() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick stops here, so imageLoaded runs only on success.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1 is the camera, which returns a thumbnail in the "data" extra. Any other code is
        // read as a content URI and decoded from its stream, and an IOException is rethrown
        // unchecked.
        if (requestCode == 1) {
            imageLoaded(data.getParcelableExtra("data"));
        } else {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                imageLoaded(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected File createFileFromBitmap(Bitmap bitmap, String name) {
        File dir = albumStorageDirFactory.getAlbumStorageDir("ImageProfil");
        // Creates the folder on the first save; a folder that already exists is left as it is.
        dir.mkdirs();
        // The millisecond time in the name keeps repeated saves under one name apart, for example
        // "Photo" plus the current millis plus ".jpg".
        File file = new File(dir, name + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    protected void addImageToGallery(Bitmap bitmap) {
        // The scan broadcast carries the new file's URI so that gallery apps index it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(createFileFromBitmap(bitmap, "Photo"))));
    }
}

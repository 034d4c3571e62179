/*
 * Shows a photo taken with the camera or picked from the gallery, and lets the user save or share
 * it. Four buttons share one listener that dispatches by view id to inherited helpers. The parent
 * class hands each decoded image back through imageLoaded, which stores it in currentBitmap for
 * save and share.
 */
package ralsaza.berber.imageprofil.ui;

import ralsaza.berber.imageprofil.R;
import ralsaza.berber.imageprofil.Utils.AdActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class MainActivity extends AdActivity {
    
    private ImageView ivPhoto;
    private Bitmap currentBitmap;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.civ_camera:
                        takePicture();
                    break;
                case R.id.civ_gallery:
                    selectPhotoFromGallery();
                    break;
                case R.id.civ_save:
                    // Save and share do nothing until imageLoaded has delivered a bitmap.
                    if(currentBitmap != null) {
                        addImageToGallery(currentBitmap);
                        Toast.makeText(MainActivity.this, "Your PrideCamera photo was saved on your Pictures folder!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.civ_share:
                {if(currentBitmap != null){
                    // The send intent carries a Uri, so the bitmap is written to a file first.
                    File file = createFileFromBitmap(currentBitmap,"Share");
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    sharingIntent.setType("image/*");
                    // The chooser lets the user pick a target app each time.
                    startActivity(Intent.createChooser(sharingIntent, "Share PrideCamera photo to.."));
                }
                }

                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setUIElements();
        requestAds();

    }

    /**
     * Must run after setContentView, or findViewById finds no views and returns null.
     */
    private void setUIElements() {
        ivPhoto = findViewById(R.id.iv_photo);
        findViewById(R.id.civ_camera).setOnClickListener(mOnClickListener);
        findViewById(R.id.civ_gallery).setOnClickListener(mOnClickListener);
        findViewById(R.id.civ_save).setOnClickListener(mOnClickListener);
        findViewById(R.id.civ_share).setOnClickListener(mOnClickListener);
    }

    @Override
    protected void imageLoaded(Bitmap bitmap) {
        currentBitmap = bitmap;
        ivPhoto.setImageBitmap(bitmap);
        // A fullscreen ad follows every loaded image, after the preview has been updated.
        showFullscreenAd();
    }
}

/*
 * Drives MainActivity through camera capture, save, gallery pick and share under Robolectric, then
 * checks what was shown, what was shared and how many ad calls were made.
 */
package ralsaza.berber.imageprofil.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ads.FullscreenAd;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ralsaza.berber.imageprofil.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void photoIsShownSavedAndShared() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.civ_camera).performClick();
        // Answers the camera request with a 4×3 bitmap in the "data" extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), MainActivity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        activity.findViewById(R.id.civ_save).performClick();
        activity.findViewById(R.id.civ_gallery).performClick();
        // The save step's scan broadcast carries the saved file's URI as its data, so replaying it
        // as the pick result reloads that file.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), MainActivity.RESULT_OK, shadowOf(activity).getBroadcastIntents().get(0));
        // A width of 4 shows that the reloaded image is the captured one.
        assertEquals(4, activity.<ImageView>findViewById(R.id.iv_photo).getDrawable().getIntrinsicWidth());
        activity.findViewById(R.id.civ_share).performClick();
        // The share click starts a chooser that wraps the actual send intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(3, BitmapFactory.decodeFile(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath()).getHeight());
        // These counters are static, so other tests in the same process would add to them.
        assertEquals(1, FullscreenAd.loads);
        assertEquals(2, FullscreenAd.shows);
    }
}

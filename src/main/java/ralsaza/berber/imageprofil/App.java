/*
 * Keeps a static handle to the running Application so code without a Context can reach one, and
 * starts Crittercism crash reporting.
 */
package ralsaza.berber.imageprofil;

import android.app.Application;
import android.content.Context;

import com.crittercism.app.Crittercism;

public class App extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");

    }
    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext(){
        return mContext;
    }
}

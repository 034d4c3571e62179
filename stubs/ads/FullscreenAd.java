// Stand-in for the ad network: it counts requests.
package ads;

public class FullscreenAd {
    /**
     * Static counters that are never reset and add up across the whole process.
     */
    public static int loads, shows;

    public static void load() {
        loads++;
    }

    public static void show() {
        shows++;
    }
}

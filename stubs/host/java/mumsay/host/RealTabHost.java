/*
 * Part of the device stand-in: Robolectric's own TabHost shadow puts each tab's indicator into the
 * TabHost itself instead of its TabWidget, so the tab bar is empty and the indicators pile up over
 * the content. These two empty shadows replace it (robolectric.properties names them), so the
 * framework's own TabHost and TabSpec code runs, as on a device.
 */
package mumsay.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

/*
 * Checks the app's packaged resources under Robolectric, all through one shared application
 * context. It verifies that generated identifiers resolve to their own names, that the manifest's
 * application entry uses the expected icon, banner, label and theme, and that several layouts
 * inflate with the ids, text size and text the code expects.
 */
package com.daltebex.candyjellygarden;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = context.getResources().getResourceName(field.getInt(null));
                // The resource name has the form "package:type/entry", so keeping the part after
                // the colon gives "type/entry". Dots become underscores to match generated field
                // names.
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.split(":")[1].replace('.', '_'));
            }
        }
    }

    @Test
    public void manifestJoinsTheApplication() {
        var info = context.getApplicationInfo();
        assertArrayEquals(new int[] {R.drawable.app_icon, R.drawable.app_banner, R.string.app_name, R.style.UnityThemeSelector}, new int[] {info.icon, info.banner, info.labelRes, info.theme});
    }

    @Test
    public void layoutsInflateWithTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog = inflater.inflate(R.layout.progress_dialog, null);
        assertEquals(R.id.body, dialog.getId());
        TextView message = dialog.findViewById(R.id.message);
        // A delta of zero demands that the text size equal the dimension exactly, in pixels.
        assertEquals(context.getResources().getDimension(R.dimen.page_loading_textview_textsize), message.getTextSize(), 0);
        View play = inflater.inflate(R.layout.unityads_view_video_play, null);
        for (Field field : R.id.class.getFields()) {
            // Only ids starting with unityAdsVideo, unityAdsMute or unityAdsAudio must exist in
            // the play layout.
            if (field.getName().matches("unityAds(Video|Mute|Audio).*")) {
                assertNotNull(field.getName(), play.findViewById(field.getInt(null)));
            }
        }
        assertEquals(R.id.unityAdsPauseButton, inflater.inflate(R.layout.unityads_button_pause, null).getId());
        View paused = inflater.inflate(R.layout.unityads_view_video_paused, null);
        // The cast requires the layout's root view itself to be a TextView.
        assertEquals(context.getText(R.string.unityads_tap_to_continue), ((TextView) paused).getText());
    }
}

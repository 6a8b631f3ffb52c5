package garritro.sh4dow.com.garritro;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The start: launches MainActivity in its host, Robolectric, as Android would, presses the keys
 * named by the words in -Dkeys, in order, and prints the input and output lines and the DEG key.
 */
@RunWith(RobolectricTestRunner.class)
public class Run
{
    @Test
    public void run()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Splitting the default "" yields one empty word, which is skipped.
        for (String key : System.getProperty("keys", "").trim().split("\\s+"))
            if (!key.isEmpty() && !press(activity, key))
                System.out.println("no key " + key);

        System.out.println("input:  " + activity.input.getText());
        System.out.println("output: " + activity.output.getText());
        System.out.println("mode:   " + activity.bRadiant.getText());
    }

    /**
     * clicks the key whose text is key
     * @return false if no key has that text
     */
    public static boolean press(MainActivity activity, String key)
    {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by case-insensitive containment and may also find the input and output
        // lines, so only a Button whose text equals key counts.
        activity.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);

        for (View view : found)
            if (view instanceof Button && ((Button) view).getText().toString().equals(key))
                return view.performClick();

        return false;
    }
}

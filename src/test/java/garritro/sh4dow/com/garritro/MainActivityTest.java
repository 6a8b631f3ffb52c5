/*
 * Drives the calculator activity through Robolectric by clicking its buttons by their labels and
 * checking the two text lines it shows. A fresh activity is built before each test. assertResult
 * then clears it with reset(null), presses a space-separated key sequence through Run.press, and
 * compares the input line and the output line with expected strings.
 */
package garritro.sh4dow.com.garritro;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the calculator, each pressed on the keys of the inflated layout as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before
    public void open()
    {
        // setup() takes the activity through creation, start and resume, so its views and click
        // handlers exist before any key is pressed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(String keys)
    {
        // Labels are split on single spaces, so sin or ANS count as one key; a press that finds no
        // key fails the test and names that key.
        for (String key : keys.split(" "))
            assertTrue("no key " + key, Run.press(activity, key));
    }

    private void assertShows(String input, String output)
    {
        assertEquals(input, activity.input.getText().toString());
        assertEquals(output, activity.output.getText().toString());
    }

    private void assertResult(String keys, String input, String output)
    {
        // reset is called directly with null rather than through the AC key, so the sequences in
        // one test don't carry over into each other.
        activity.reset(null);
        press(keys);
        assertShows(input, output);
    }

    @Test
    public void opensFullScreenPortraitWithEmptyLinesAndThirtyKeys()
    {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertShows("", "");

        ViewGroup screen = (ViewGroup) activity.input.getParent();
        StringBuilder keys = new StringBuilder();
        // Children before index 2 are not key rows; the expected labels are 30, six rows of five.
        for (int row = 2; row < screen.getChildCount(); row++)
        {
            ViewGroup keysOfRow = (ViewGroup) screen.getChildAt(row);
            assertEquals(5, keysOfRow.getChildCount());
            for (int i = 0; i < 5; i++)
                keys.append(((TextView) keysOfRow.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("log ^ DEG AC DEL √ sin cos tan + π 1 2 3 - ! 4 5 6 * ANS 7 8 9 / ( ) 0 . = ", keys.toString());
    }

    @Test
    public void entersNumbers()
    {
        assertResult("1 2 . 5 . 0", "12.50", "");
        assertResult(". 5 + .", "0.5+0.", "");
        // After a closing bracket the digits and π are refused, so only (2) remains.
        assertResult("( 2 ) 3 π 4", "(2)", "");
        assertResult("7 (", "7", "");
    }

    @Test
    public void refusesKeysThatCannotFollow()
    {
        // Every key pressed before 1 is dropped here, and after the + the further operators, ^ and
        // ! are dropped too; minus alone may open an expression, as the later "-5+3" shows.
        assertResult("+ * / ^ ! ) 1 + * ^ !", "1+", "");
        assertResult("( + ) ^", "(", "");
        assertResult("2 ANS π √ sin log", "2", "");
        assertResult("π . ( cos", "π", "");
    }

    @Test
    public void computesArithmeticWithPrecedence()
    {
        assertResult("2 + 3 * 4 =", "2+3*4", "14");
        assertResult("8 - 3 - 2 =", "8-3-2", "3");
        assertResult("8 / 2 / 2 =", "8/2/2", "2");
        assertResult("- 5 + 3 =", "-5+3", "-2");
        assertResult("( - 2 ) =", "(-2)", "-2");
        assertResult("3 + ( - 2 ) =", "3+(-2)", "1");
    }

    @Test
    public void computesPowersRootsAndFactorials()
    {
        // Powers group from the right: 3^2 = 9 first, then 2^9 = 512, not (2^3)^2 = 64.
        assertResult("2 ^ 3 ^ 2 =", "2^3^2", "512");
        // √ enters its own opening bracket, and = adds the missing closing one.
        assertResult("√ 1 6 =", "√(16)", "4");
        assertResult("3 ! =", "3!", "6");
        assertResult("3 ! + 2 =", "3!+2", "8");
        assertResult("π ^ 2 =", "π^2", "9.869604401089358");
    }

    @Test
    public void computesTrigonometryInDegreesOrRadians()
    {
        assertResult("sin 3 0 =", "sin(30)", "0.5");
        // Minus right after sin( negates its argument: sin(-30°) = -0.5, doubled to -1.
        assertResult("2 * sin - 3 0 =", "2*sin(-30)", "-1");
        // The label turns to RAD and reset leaves the mode alone, so tan(1) below is taken in
        // radians.
        press("DEG");
        assertEquals("RAD", activity.bRadiant.getText().toString());
        assertResult("tan 1 =", "tan(1)", "1.557407724654902");
        press("RAD");
        assertEquals("DEG", activity.bRadiant.getText().toString());
    }

    @Test
    public void computesLogarithmBaseTen()
    {
        assertResult("log 1 0 0 0 =", "log(1000)", "3");
    }

    @Test
    public void goesOnFromAnswerOrStartsNewInput()
    {
        assertResult("π =", "π", "3.141592653589793");
        // An operator after = starts the new input with ANS: 5*2 = 10.
        assertResult("2 + 3 = * 2 =", "ANS*2", "10");
        press("π");
        assertShows("π", "");
        assertResult("2 + 3 = 7 * 2 =", "7*2", "14");
        assertResult("2 + 3 = ANS", "ANS", "");
        // Digits and . are refused after ANS, and = gives the last result, 2.
        assertResult("2 = ANS 5 . =", "ANS", "2");
        assertResult("2 = √ 9 =", "√(9)", "3");
        assertResult("2 = ( 4 =", "(4)", "4");
        assertResult("2 = . 5", "0.5", "");
    }

    @Test
    public void closesOpenBracketsOnEquals()
    {
        assertResult("( 2 + ( 3 =", "(2+(3))", "5");
        // This input ends in a closing bracket with one bracket still open, and the error is shown
        // instead of a closing bracket being added.
        assertResult("( ( 2 ) =", "((2)", "BRACKETS NOT CLOSED");
    }

    @Test
    public void showsResultsAndErrorsThatClearThemselves()
    {
        assertResult("2 . 5 * 2 =", "2.5*2", "5");
        // The displayed 0.3 is not the raw double sum 0.30000000000000004, so results are rounded
        // before they are shown.
        assertResult("0 . 1 + 0 . 2 =", "0.1+0.2", "0.3");
        assertResult("1 0 / 3 =", "10/3", "3.333333333333333");
        assertResult("2 + =", "2+", "SYNTAX ERROR");
        assertResult("( =", "(", "SYNTAX ERROR");
        assertResult("2 . =", "2.", "SYNTAX ERROR");
        assertResult("2 . 5 ! =", "2.5!", "FACTORIAL NOT POSSIBLE");
        assertResult("( - 3 ) ! =", "(-3)!", "FACTORIAL NOT POSSIBLE");
        assertResult("2 1 ! =", "21!", "FACTORIAL NOT POSSIBLE");
        assertResult("√ - 4 =", "√(-4)", "NEGATIVE ROOT NOT POSSIBLE");
        // Advancing the main looper by one second runs the delayed clearing of the error; the
        // input stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertShows("√(-4)", "");
        assertResult("=", "", "NO INPUT");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertShows("", "");
    }

    @Test
    public void deletesWholeTokens()
    {
        // Each DEL removes a whole token: sin(, √( and ANS go in one press, and "2.5" needs two
        // presses to become "2".
        press("2 . 5 DEL DEL . 7 + sin DEL √ DEL ANS DEL ( DEL");
        assertShows("2.7+", "");
        press("1 =");
        assertShows("2.7+1", "3.7");
        assertResult("log DEL ANS DEL", "", "");
        assertResult("( DEL 2 =", "2", "2");
        // After the + is deleted, the second . is refused because 1.5 already has a point, so the
        // 2 is appended.
        assertResult("1 . 5 + DEL . 2 =", "1.52", "1.52");
    }

    @Test
    public void resetClearsInputOutputAndKeyState()
    {
        press("( 2 . 5 * 2 = AC");
        assertShows("", "");
        // After AC a closing bracket is refused on the empty line, and a leading point gets a 0 in
        // front.
        press(") . 5");
        assertShows("0.5", "");
    }
}

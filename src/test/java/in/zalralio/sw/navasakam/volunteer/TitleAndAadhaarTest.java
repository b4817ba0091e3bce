/*
 * Checks two things. First, the title view inflated from the splash layout draws with the bundled
 * Sansation-Bold font. Second, MainActivity's Aadhaar check demands exactly twelve digits ending
 * in a valid Verhoeff check digit. Native graphics mode gives Paint real font metrics, so text
 * widths differ between typefaces and can stand in for comparing the fonts.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The title view's font and the Aadhaar check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleAndAadhaarTest {

    @Test
    public void splashTitleDrawsInTheBundledFont() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null);
        // find gives null when the layout holds no CustomTextAppTitle, and the test then fails at
        // getTypeface.
        CustomTextAppTitle title = find(root);
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(title.getTypeface());
        float drawn = paint.measureText("NAVASAKAM VOLUNTEER");
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Sansation-Bold.ttf"));
        assertEquals(paint.measureText("NAVASAKAM VOLUNTEER"), drawn, 0.01f);
        paint.setTypeface(Typeface.DEFAULT);
        // The default typeface must measure differently, or the equality above would prove
        // nothing.
        assertNotEquals(paint.measureText("NAVASAKAM VOLUNTEER"), drawn, 0.01f);
        assertEquals(context.getString(R.string.app_name), title.getText().toString());
    }

    private static CustomTextAppTitle find(View view) {
        if (view instanceof CustomTextAppTitle) {
            return (CustomTextAppTitle) view;
        }
        // Searches depth-first, children in order; the instanceof test in the loop condition lets
        // a plain view skip the loop and return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CustomTextAppTitle found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aadhaarNeedsTwelveDigitsAndAVerhoeffCheckDigit() {
        assertTrue(MainActivity.validateAadharNumber("234567890124"));
        // Changing only the last digit breaks the check; 11 digits, 13 digits and a letter are
        // refused as well.
        assertFalse(MainActivity.validateAadharNumber("234567890125"));
        assertFalse(MainActivity.validateAadharNumber("23456789012"));
        assertFalse(MainActivity.validateAadharNumber("2345678901245"));
        assertFalse(MainActivity.validateAadharNumber("23456789012a"));
        // 3 is the check digit for 236, so 2363 passes and 2364 fails.
        assertTrue(validateVerhoeff.validateVerhoeff("2363"));
        assertFalse(validateVerhoeff.validateVerhoeff("2364"));
    }
}

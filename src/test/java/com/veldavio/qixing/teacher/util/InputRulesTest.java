/*
 * Calls the two static validators directly with fixed strings, with no activity involved. The
 * resident-ID cases cover a lower-case and an upper-case X check character, 29 February in a leap
 * and in a non-leap year, an unknown region, a wrong check digit, a short input and null. The
 * e-mail cases cover a missing suffix, a missing name and an empty string.
 */
package com.veldavio.qixing.teacher.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules that registering (resident ID) and feedback (contact e-mail) check their input with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputRulesTest {

    /**
     * The first three IDs must pass: lower-case x is accepted like upper-case X, and 2000 is a
     * leap year (divisible by 400), so its 29 February exists.
     */
    @Test
    public void residentIdNeedsRegionBirthDateAndCheckDigit() {
        assertTrue(IdcardValidator.isValidate18Idcard("11010519491231002X"));
        assertTrue(IdcardValidator.isValidate18Idcard("11010519491231002x"));
        assertTrue(IdcardValidator.isValidate18Idcard("110105200002290013"));
        assertFalse("wrong check digit", IdcardValidator.isValidate18Idcard("440306199003071231"));
        assertFalse("no such region", IdcardValidator.isValidate18Idcard("990306199003071232"));
        assertFalse("no 29 February in 1999", IdcardValidator.isValidate18Idcard("110105199902290013"));
        assertFalse("17 characters", IdcardValidator.isValidate18Idcard("11010519491231002"));
        // Null has to give false rather than throw, since the call must return for the assert to
        // check it.
        assertFalse(IdcardValidator.isValidate18Idcard(null));
    }

    @Test
    public void emailNeedsNameDomainAndSuffix() {
        assertTrue(EmailFormatUtil.isEmail("li.ming@school.edu.cn"));
        assertFalse(EmailFormatUtil.isEmail("li.ming@school"));
        assertFalse(EmailFormatUtil.isEmail("@school.cn"));
        assertFalse(EmailFormatUtil.isEmail(""));
    }
}

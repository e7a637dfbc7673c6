/*
 * Builds validators from lists of strategies and checks both how they chain and each rule on its
 * own: length, mixed case, a digit, no ascending run, a whole-value pattern, plus the
 * single-strategy context.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mellano.ch.utils.password.PasswordValidator;
import com.mellano.ch.utils.password.PasswordValidatorContext;
import com.mellano.ch.utils.password.strategies.CaseLeter;
import com.mellano.ch.utils.password.strategies.CharacterNonConsequitive;
import com.mellano.ch.utils.password.strategies.ContainsDigit;
import com.mellano.ch.utils.password.strategies.EnforcePasswordLength;
import com.mellano.ch.utils.password.strategies.SpecificLetters;
import com.mellano.ch.utils.password.strategies.Strategy;

import org.junit.Test;

import java.util.Arrays;
import java.util.Vector;

/**
 * Password validation: a validator runs its strategies in order; each strategy is one rule.
 */
public class PasswordValidatorTest {

    /**
     * Keeps the strategies in the order given, which is the order the validator runs them.
     */
    private static PasswordValidator policy(Strategy... strategies) {
        return new PasswordValidator(new Vector<>(Arrays.asList(strategies)));
    }

    @Test
    public void aPolicyAcceptsAStrongPasswordAndRefusesAWeakOne() {
        PasswordValidator validator = policy(new EnforcePasswordLength(), new CaseLeter(), new ContainsDigit(),
                new CharacterNonConsequitive(3));

        // Ten characters with an upper-case S and digits, and "2024" is no ascending run; the
        // lower-case twin fails only on case.
        assertTrue(validator.validate("Sunny2024x"));
        assertFalse(validator.validate("sunny2024x"));
    }

    @Test
    public void theFirstFailingStrategyEndsTheCheckAndNoStrategyAcceptsAll() {
        // A one-element array lets the lambda count its calls, since a captured local must stay
        // effectively final.
        final int[] calls = new int[1];
        Strategy counting = value -> {
            calls[0]++;
            return true;
        };

        assertFalse(policy(new ContainsDigit(), counting).validate("nodigits"));
        // ContainsDigit refuses "nodigits" first, so the counting strategy after it never runs.
        assertEquals(0, calls[0]);
        // With no strategies there is nothing to refuse, even for an empty password.
        assertTrue(policy().validate(""));
    }

    @Test
    public void lengthAcceptsEightToSixtyThreeCharacters() {
        EnforcePasswordLength length = new EnforcePasswordLength();

        // Both bounds are inclusive: 7 and 64 fall outside, 8 and 63 inside.
        assertFalse(length.execute(repeat(7)));
        assertTrue(length.execute(repeat(8)));
        assertTrue(length.execute(repeat(63)));
        assertFalse(length.execute(repeat(64)));
    }

    @Test
    public void caseNeedsALetterOfEachCase() {
        CaseLeter caseLetters = new CaseLeter();

        assertTrue(caseLetters.execute("aB"));
        assertFalse(caseLetters.execute("abc1"));
        assertFalse(caseLetters.execute("ABC1"));
    }

    @Test
    public void digitMayStandAnywhere() {
        ContainsDigit digit = new ContainsDigit();

        assertTrue(digit.execute("ab3cd"));
        assertFalse(digit.execute("abcd"));
    }

    @Test
    public void ascendingRunsAsLongAsTheLimitAreRefused() {
        CharacterNonConsequitive rule = new CharacterNonConsequitive(3);

        // With a limit of 3, "abc" is a run of three and is refused; "ab" in "xabx" is only two.
        assertFalse(rule.execute("xabcx"));
        assertTrue(rule.execute("xabx"));
        // shorter than the run length
        assertTrue(rule.execute("ab"));
    }

    @Test
    public void specificLettersMustMatchTheWholeValue() {
        SpecificLetters letters = new SpecificLetters("[A-Za-z0-9]+");

        assertTrue(letters.execute("Abc123"));
        // The space is outside the character class, so the pattern cannot cover the whole value.
        assertFalse(letters.execute("Abc 123"));
    }

    @Test
    public void aContextRunsItsSingleStrategy() {
        assertTrue(new PasswordValidatorContext(new ContainsDigit()).executeStrategy("a1"));
        assertFalse(new PasswordValidatorContext(new ContainsDigit()).executeStrategy("a"));
    }

    private static String repeat(int length) {
        // A string of the given length made of 'a' alone, so only its length matters to the rule.
        char[] chars = new char[length];
        Arrays.fill(chars, 'a');
        return new String(chars);
    }
}

package com.zaldevo.ch.mobile.android.consent;

/**
 * Simple placeholder class.
 */
final class Placeholder
{
}

package com.zaldevo.ch.mobile.android.util.linereader;

import java.nio.charset.Charset;

/**
 * The one charset the cache journal is written and read in.
 */
final class Encodings {
    static final Charset SUPPORTED_CHARSET = Charset.forName("US-ASCII");
}

package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.zaldevo.ch.fd.mobile.android.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The packaged resources answer to the numbers of the first commit's R tables
 * (android/support/v7/appcompat/R$string.java, R$raw.java), which compiled code holds as constants.
 */
@RunWith(RobolectricTestRunner.class)

public class ResourcesTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void demoAccountStringsKeepTheirFirstCommitNumbers() {
        // demo_login = 0x7f0c04ed and demo_password = 0x7f0c04ee: the account the demo back end accepts
        assertEquals("demo", resources.getString(0x7f0c04ed));
        assertEquals("demo", resources.getString(0x7f0c04ee));
    }

    @Test
    public void historyPeriodsAreTheThreeFilteredPeriodsAndAll() {
        // No array table stands in the first commit, so the generated number is used. HistoryFragment
        // and VideoRecordingListFragment filter indices 0 to 2 (day, week, month) and show all for 3.
        assertEquals(4, resources.getStringArray(R.array.history_filterperiods).length);
    }

    @Test
    public void connectionNamesTheServerWithThePathThatBuildServerUrlStrips() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = resources.openRawResource(R.raw.connection)) {
            properties.load(in);
        }
        String serverUrl = properties.getProperty("server.url");
        assertNotNull(serverUrl);
        assertTrue(serverUrl.endsWith(resources.getString(R.string.server_url_path)));
    }
}

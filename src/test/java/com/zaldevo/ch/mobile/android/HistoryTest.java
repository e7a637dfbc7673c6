package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.SearchHistoryStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.mobile.api.model.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The history screen, opened from the menu, shows the demo back end's events by period and
 * filter, searches them, keeps the searches in its search history and clears the search.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	private CHActivity main;
	private HistoryFragment screen;
	private ExpandableListView list;

	private void openHistory() throws Exception {
		main = App.login();
		screen = (HistoryFragment) App.openMenu(main, 8);
		list = screen.getView().findViewById(R.id.history_list);
	}

	@Test
	public void searchItsHistoryAndClear() throws Exception {
		openHistory();
		// every event the demo back end holds is listed, in groups by day
		List<HistoryEntry> all = backEnd();
		await(() -> shown().size() == all.size());
		// the options menu offers Settings once, and no Log out here
		List<Integer> offered = new ArrayList<>();
		Menu menu = ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) offered.add(menu.getItem(i).getItemId());
		}
		assertEquals(1, Collections.frequency(offered, R.id.menu_item_settings));
		assertFalse(offered.contains(R.id.menu_item_logout));
		View yesterday = list.getExpandableListAdapter().getGroupView(0, true, null, list);
		assertEquals(main.getResources().getStringArray(R.array.group_periods)[1], ((TextView) yesterday.findViewById(R.id.group_title)).getText().toString());

		// search: only the smoke detector's event is left
		shadowOf(main).clickMenuItem(R.id.menu_item_search);
		App.settle(200);
		EditText input = main.findViewById(R.id.input_search);
		input.setText("smoke");
		await(() -> shown().size() == 1);
		assertTrue(shown().get(0).contains(main.getString(R.string.demo_sensor_hall_smoke_detector)));
		// the keyboard's action key keeps the search in the search history of the history screen
		input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
		await(() -> Arrays.asList("smoke").equals(new SearchHistoryStore(main).getHistory("KEY_HISTORY_TYPE")));

		// clear empties the search: every event is back, and the search history drops down
		main.findViewById(R.id.menu_item_clear).performClick();
		await(() -> shown().size() == all.size());
		assertEquals("", input.getText().toString());
		View dropdown = main.findViewById(R.id.search_history_dropdown);
		assertEquals(View.VISIBLE, dropdown.getVisibility());
		ListView searches = dropdown.findViewById(R.id.search_history_dropdown_list);
		assertEquals("smoke", searches.getAdapter().getItem(0));

		// a tap on the kept search searches it again
		searches.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		searches.layout(0, 0, 320, 400);
		searches.performItemClick(searches.getChildAt(0), 0, 0);
		await(() -> shown().size() == 1);
		assertEquals("smoke", input.getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eventsByPeriodAndFilter() throws Exception {
		// draws frames as a phone does, so the filter panel's slide runs to its end
		ShadowView.setUseRealDrawTraversals(true);
		try {
			openHistory();
			List<HistoryEntry> all = backEnd();
			await(() -> shown().size() == all.size());
			screen.getView().findViewById(R.id.panelHandle).performClick();
			App.settle(1000);

			// the demo events are more than a day old: none in the last day, and the screen says so
			screen.getView().findViewById(R.id.button_period).performClick();
			App.pick("Last day");
			await(() -> shown().size() == 0);
			assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.errorMessageView).getVisibility());
			assertEquals(main.getString(R.string.filtering_no_data), ((TextView) screen.getView().findViewById(R.id.errorMessageView)).getText().toString());
			assertEquals("Last day", ((TextView) screen.getView().findViewById(R.id.button_period)).getText().toString());
			// all of them in the last week
			screen.getView().findViewById(R.id.button_period).performClick();
			App.pick("Last week");
			await(() -> shown().size() == all.size());

			// alerted by: without the information events
			screen.getView().findViewById(R.id.button_category).performClick();
			App.pick(main.getString(R.string.category_information));
			await(() -> shown().size() == count(all, LogCategory.ARM, LogCategory.ALERT));

			// emergencies only: the alerts of the sensors
			((CheckBox) screen.getView().findViewById(R.id.checkBox_emergency)).setChecked(true);
			await(() -> shown().size() == count(all, LogCategory.ALERT));
			for (String event : shown()) {
				assertTrue(event, event.contains(main.getString(R.string.demo_sensor_bedroom_door_sensor))
						|| event.contains(main.getString(R.string.demo_sensor_hall_smoke_detector))
						|| event.contains(main.getString(R.string.demo_sensor_living_room_motion_sensor)));
			}
		} finally {
			ShadowView.setUseRealDrawTraversals(false);
		}
	}

	@Test
	public void refreshAllLoadsTheKeptEventsAgain() throws Exception {
		openHistory();
		int all = backEnd().size();
		await(() -> shown().size() == all);
		// a long press on the list offers the refresh; "refresh all" drops the kept events
		list.performLongClick();
		App.settle(200);
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		items.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		items.layout(0, 0, 320, 400);
		assertEquals(main.getString(R.string.history_contextmenu_entry_refreshall), ((MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
		items.performItemClick(items.getChildAt(1), 1, 1);
		// and loads them all again from the back end
		await(() -> shown().size() == all);
		assertEquals(View.INVISIBLE, screen.getView().findViewById(R.id.progressBarHistoryList).getVisibility());
	}

	@Test
	public void loginsKeepTheHistoryDatesAndTheChosenPartition() throws Exception {
		// a new process at each login: the demo back end loads its data again
		MockMobileHomeService.clear();
		main = App.login();
		Date first = backEnd().get(0).getEntryDate();
		PreferenceStore.savePartitionLastId(main, 101L);
		MockMobileHomeService.clear();
		main = App.login();
		assertEquals(first, backEnd().get(0).getEntryDate());
		assertEquals(Long.valueOf(101), PreferenceStore.getPartitionLastId(main));
	}

	/** Lets time pass until the app has done what is awaited (at most 5 s). */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 50 && !done.call(); i++) {
			App.settle(100);
		}
		assertTrue(done.call());
	}

	/** The events the list shows (the texts of every child of every group), after expanding the groups. */
	private List<String> shown() {
		List<String> events = new ArrayList<>();
		if (list.getVisibility() != View.VISIBLE) {
			return events;
		}
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				View row = adapter.getChildView(group, child, false, null, list);
				events.add(((TextView) row.findViewById(R.id.comment)).getText() + " " + ((TextView) row.findViewById(R.id.date)).getText());
			}
		}
		return events;
	}

	/** The events of the demo back end. */
	private List<HistoryEntry> backEnd() {
		return (List<HistoryEntry>) M2MBoxSingleton.getInstance(main).getHistory(new Date(0), new Date()).mResponse;
	}

	private static int count(List<HistoryEntry> events, LogCategory... categories) {
		int count = 0;
		for (HistoryEntry event : events) {
			count += Arrays.asList(categories).contains(event.getCategory()) ? 1 : 0;
		}
		return count;
	}
}

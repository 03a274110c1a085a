/*
 * Robolectric tests for the AppleList item picker. Each test seeds installed apps, contacts or
 * bookmarks through Phone, along with the items the folder already holds in
 * Popupselect_app.iconList. It then opens the picker with fromLaunchActivity false and checks what
 * the left grid offers and how taps move entries to and from the chosen list,
 * AppleList.launchApps. The select menu, opened from the left title, switches what the left grid
 * offers. Because iconList and launchApps are statics, setUp resets the shared state before every
 * test.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppleListTest {

    @Before
    public void setUp() {
        Phone.runTasksInline();
        // Contacts and bookmarks seeded by an earlier test would otherwise still be offered in
        // this one.
        Phone.contacts.clear();
        Phone.bookmarks.clear();
        // The picker reads this list as the folder's current items, so a fresh list keeps one
        // test's chosen items out of the next.
        Popupselect_app.iconList = new ArrayList();
    }

    private AppleList openPicker() {
        Intent intent = new Intent().putExtra("fromLaunchActivity", false);
        AppleList picker = Robolectric.buildActivity(AppleList.class, intent).setup().get();
        // Idling the main looper lets work the picker queued while loading post its results before
        // any assertion reads the adapters.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Clicking the left title shows the quick-action popup, and the children of its tracks view
     * are the menu entries, so their count measures which sources are offered.
     */
    private ViewGroup openSelectMenu(AppleList picker) {
        picker.leftTitle.performClick();
        return (ViewGroup) picker.quickAction.popupWindow.getContentView().findViewById(R.id.tracks);
    }

    @Test
    public void offersAppsByNameAndTapsMoveThemBetweenGrids() throws Exception {
        Phone.installApp("org.example.zip", "Zip");
        Phone.installApp("org.example.mail", "Mail");
        ComponentName maps = Phone.installApp("org.example.maps", "Maps");
        Popupselect_app.iconList.add(new LaunchItem(1, 0, 0, 0, 0, "org.example.maps", "org.example.maps.Main", "Maps", null));
        AppleList picker = openPicker();
        assertEquals(View.VISIBLE, picker.leftTitle.getVisibility());
        // The Folder Widget entry leads, followed by the remaining apps sorted by label. Maps is
        // missing because iconList already holds it, and it appears in launchApps instead.
        assertEquals(Arrays.asList("Folder Widget", "Mail", "Zip"), Phone.labels(picker.appAdapter.items));
        assertEquals(Arrays.asList("Maps"), Phone.labels(AppleList.launchApps));
        ImageView mapsIcon = picker.registerAdapter.getView(0, null, null).findViewById(R.id.apIcon);
        // The chosen grid must show the very Drawable the package manager returns for the Maps
        // activity, not a copy.
        assertSame(picker.getPackageManager().getActivityIcon(maps), mapsIcon.getDrawable());

        ((GridView) picker.findViewById(R.id.ap_grid)).performItemClick(null, 1, 0);
        assertEquals(Arrays.asList("Folder Widget", "Zip"), Phone.labels(picker.appAdapter.items));
        assertEquals(Arrays.asList("Maps", "Mail"), Phone.labels(AppleList.launchApps));

        ((GridView) picker.findViewById(R.id.register_grid)).performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("Folder Widget", "Maps", "Zip"), Phone.labels(picker.appAdapter.items));
        assertEquals(Arrays.asList("Mail"), Phone.labels(picker.registerAdapter.items));
    }

    @Test
    public void phonebookIsOfferedOnlyWithTelephonyAndListsContacts() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        // Without telephony the menu has one child fewer than in the telephony case checked below,
        // so only that case offers the phonebook.
        assertEquals(1 + 2, openSelectMenu(openPicker()).getChildCount());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Phone.addContact(1, "Bob", "555-2000", true);
        Phone.addContact(2, "Ann", "555-1000", false);
        AppleList picker = openPicker();
        ViewGroup menu = openSelectMenu(picker);
        assertEquals(1 + 3, menu.getChildCount());
        // With telephony, child 2 is the phonebook entry. The idle lets the contact load finish
        // before the adapter is read.
        menu.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Contacts are listed by name, so Ann comes first although she was added second.
        assertEquals(Arrays.asList("Ann", "Bob"), Phone.labels(picker.appAdapter.items));
        LaunchItem ann = (LaunchItem) picker.appAdapter.getItem(0);
        assertEquals(1, ann.iconType);
        // A contact item has iconType 1 and carries its phone number in className.
        assertEquals("555-1000", ann.className);
        ImageView annIcon = picker.appAdapter.getView(0, null, null).findViewById(R.id.apIcon);
        // Ann, added with false, is drawn with the noimage drawable, while Bob, added with true,
        // carries an icon of his own.
        assertEquals(R.drawable.noimage, shadowOf(annIcon.getDrawable()).getCreatedFromResId());
        assertNotNull(((LaunchItem) picker.appAdapter.getItem(1)).icon);
    }

    @Test
    public void bookmarksNotChosenAreOfferedAndComeWithThePickedIcon() {
        Phone.addBookmark(1, "Zeta", "http://zeta.example/");
        Phone.addBookmark(2, "Alpha", "http://alpha.example/");
        Phone.addBookmark(3, "Mid", "http://mid.example/");
        // Mid is already in the folder, so only Alpha and Zeta are offered, sorted by label.
        Popupselect_app.iconList.add(new LaunchItem(1, 0, 0, 2, 0, "Mid", "http://mid.example/", "Mid", null));
        AppleList picker = openPicker();
        ViewGroup menu = openSelectMenu(picker);
        // The last menu child switches the left grid to bookmarks.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertEquals(Arrays.asList("Alpha", "Zeta"), Phone.labels(picker.appAdapter.items));

        ((GridView) picker.findViewById(R.id.ap_grid)).performItemClick(null, 0, 0);
        // Tapping a bookmark does not move it at once. It starts selectIconList for a result with
        // request code 2, so the user can choose its icon first.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        Activity icons = Robolectric.buildActivity(selectIconList.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView iconGrid = icons.findViewById(R.id.grid);
        assertEquals(4, iconGrid.getCount());
        // Tapping icon cell 3 returns index 3, which the bookmark keeps as iconBg once the result
        // reaches the picker.
        iconGrid.performItemClick(null, 3, 0);
        // The two activities are built separately, so the icon list's result is handed back to the
        // picker by hand.
        shadowOf(picker).receiveResult(pick.intent, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());

        assertEquals(Arrays.asList("Zeta"), Phone.labels(picker.appAdapter.items));
        assertEquals(Arrays.asList("Mid", "Alpha"), Phone.labels(AppleList.launchApps));
        assertEquals(3, ((LaunchItem) AppleList.launchApps.get(1)).iconBg);
    }
}

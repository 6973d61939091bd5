package com.dalronix.piiics.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.book_manager.text.TextPageActivity;
import com.dalronix.piiics.choose_book_cover_activity.ChooseBookCoverActivity;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.providers.UserProvider;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.dont_delete.CGUFragment;
import com.dalronix.piiics.editor_print_v2.PrintGlobalViewActivity;
import com.dalronix.piiics.editor_print_v2.recycler_view.DetailsAdapter;
import com.dalronix.piiics.editor_print_v2.recycler_view.PriceModel;
import com.dalronix.piiics.family_activity.FamilyActivity;
import com.dalronix.piiics.help_activity.HelpActivity;
import com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.ContactUsOrdersActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.bottom_bar.BottomBarTestActivity;
import com.dalronix.piiics.main_activity.bottom_bar.PiiicsBottomBar;
import com.dalronix.piiics.main_activity.bottom_bar.RoundedRectViewOutlineProvider;
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.my_info_activity.MyInfoActivity;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector.tab_google_photo.TabGooglePhotoFragment;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.activity.SelectPicsActivityV2;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.prints.PickerPhotos;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_home.activity.HomeActivity;
import com.dalronix.piiics.v2_kotlin.test.TestKoinActivity;
import com.dalronix.piiics.v2_splash_kotlin.SplashVM;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The older screens, one per package: each opens as its committed callers start it (its own start method where
 * nothing else starts it) and shows what its own code puts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyScreensTest {

    private final AppDriver app = PickerPhotos.driver();

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true); // the cover screen's pictures turn forever
        Screenshots.warmUpNativeGraphics(app.app.getCacheDir()); // before the screens decode pictures on their threads
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** editor_print_v2: the older print editor, as the orders screen opens a prints creation, lists its photos and sums them. */
    @Test
    public void printEditorListsTheCreation() throws Exception {
        catalogue();
        String id = printCreation(Color.RED, Color.BLUE);
        PrintGlobalViewActivity editor = open(PrintGlobalViewActivity.class, caller -> PrintGlobalViewActivity.start(caller, id));
        RecyclerView list = editor.findViewById(R.id.rv_list);
        TextView summary = editor.findViewById(R.id.tv_summary);
        app.waitUntil(() -> list.getAdapter().getItemCount() >= 2 && summary.getText().toString().startsWith("2 "));
    }

    /** picture_selector_v2: the older picker, as the older editor opens it to add photos, lists the phone's album. */
    @Test
    public void olderPickerListsThePhonesAlbum() throws Exception {
        PickerPhotos.install();
        PickerPhotos.add(app.app, "Camera", "beach", Color.BLUE, System.currentTimeMillis());
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        catalogue();
        String id = printCreation(Color.RED);
        SelectPicsActivityV2 picker = open(SelectPicsActivityV2.class, caller -> SelectPicsActivityV2.startForResult(caller,
                PrintGlobalViewActivity.TAG, PrintGlobalViewActivity.REQUEST_CODE_ADD_MORE_PHOTO, id));

        assertEquals(picker.getString(R.string.SELECT_TITLE), ((TextView) picker.findViewById(R.id.toolbar_title)).getText().toString());
        app.waitUntil(() -> {
            AlbumListFragment albums = child(picker, AlbumListFragment.class);
            return albums != null && albums.getView() != null
                    && ((RecyclerView) albums.getView().findViewById(R.id.rvList)).getChildCount() == 1;
        });
    }

    /** picture_selector: the Google Photos tab (no caller adds it), in the books picker, asks for a sign-in first. */
    @Test
    public void googlePhotosTabAsksForASignIn() {
        SelectPicsActivity picker = open(SelectPicsActivity.class, caller -> {
            Intent intent = new Intent(caller, SelectPicsActivity.class);
            intent.putExtra(SelectPicsActivity.EXTRA_PARAM_PRODUCT, "ALBUM");
            intent.putExtra(SelectPicsActivity.EXTRA_PARAM_LAUNCHED_BY, Main2Activity.class.getName());
            intent.putExtra(SelectPicsActivity.EXTRA_PARAM_PRODUCT_FORMAT, "PRODUCT_PRINT_HARD");
            intent.putExtra(SelectPicsActivity.EXTRA_PARAM_ALBUM_DESIGN_TYPE, "ALBUM_FREE_DESIGN");
            intent.putExtra(SelectPicsActivity.EXTRA_PARAM_LAUNCH_MODE, 0);
            caller.startActivity(intent);
        });
        TabGooglePhotoFragment tab = TabGooglePhotoFragment.newInstance(new ArrayList<>());
        picker.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        app.waitUntil(() -> tab.getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG) != null);
        View request = tab.getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG).requireView()
                .findViewById(R.id.btnRequestPermissions);
        assertTrue(request.isShown());
    }

    /** help_activity: the older help screen, started for a guest, hides order tracking and opens the contact form. */
    @Test
    public void helpHidesOrderTrackingFromGuests() {
        HelpActivity help = open(HelpActivity.class, caller -> HelpActivity.start(caller, false));
        assertEquals(View.GONE, help.findViewById(R.id.cv_when_order_arriving).getVisibility());
        app.click(help.findViewById(R.id.cv_contact_us));
        assertEquals(com.dalronix.piiics.v2_contact_us.ContactUsActivity.class.getName(), app.started().getComponent().getClassName());
    }

    /** my_info_activity: the older "my info" screen shows the signed-in user's delivery address. */
    @Test
    public void myInfoShowsTheAddress() {
        catalogue();
        KoinJavaComponent.get(UserProvider.class).loginEmail("demo@example.com", "demo1234").blockingGet();
        MyInfoActivity info = open(MyInfoActivity.class, MyInfoActivity::start);
        EditText street = info.findViewById(R.id.etDeliveryStreet);
        app.waitUntil(() -> "12 rue des Lilas".equals(street.getText().toString()));
        assertFalse(info.findViewById(R.id.etUserEmail).isEnabled());
    }

    /** family_activity: the older category screen, for prints, shows the prints panel with its prices. */
    @Test
    public void familyShowsThePrintsPanel() {
        catalogue();
        FamilyActivity family = open(FamilyActivity.class, caller -> FamilyActivity.start(caller, "PRINT", Main2Activity.class.getName(), ""));
        assertEquals(View.VISIBLE, family.findViewById(R.id.incl_photo_panel).getVisibility());
        assertEquals(View.GONE, family.findViewById(R.id.incl_album_panel).getVisibility());
        TextView classic = family.findViewById(R.id.tv_classic_print_price);
        app.waitUntil(() -> classic.getText().length() > 0);
    }

    /** choose_book_cover_activity: the older cover screen shows the hard cover's price. */
    @Test
    public void bookCoverShowsTheHardCoverPrice() {
        catalogue();
        ChooseBookCoverActivity cover = open(ChooseBookCoverActivity.class, caller -> ChooseBookCoverActivity.start(caller, "ALBUM_FREE_DESIGN"));
        TextView price = cover.findViewById(R.id.tv_hard_cover_price);
        app.waitUntil(() -> price.getText().toString().startsWith("+"));
    }

    /** book_manager/text: the book page text screen opens on a page of the open book with its title. */
    @Test
    public void bookPageTextOpensOnTheOpenBook() {
        catalogue();
        CommandHandler.get().init("legacy-book", "ALBUM");
        TextPageActivity text = open(TextPageActivity.class, caller -> TextPageActivity.start(caller, 0));
        assertEquals(text.getString(R.string.TEXT), ((TextView) text.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(text.isFinishing());
    }

    /** v2_home: the other home screen opens on its home tab. */
    @Test
    public void homeOpensOnTheHomeTab() {
        catalogue();
        HomeActivity home = open(HomeActivity.class, caller -> HomeActivity.start(caller, false));
        assertEquals(R.id.home, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_menu)).getSelectedItemId());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(Home2Fragment.TAG));
    }

    /** editor_print_v2, picture_selector: the list adapters report rows put in after the old ones and rows they clear. */
    @Test
    public void listAdaptersReportReplacedRows() {
        List<String> events = new ArrayList<>();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { events.add("+" + start + "," + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("-" + start + "," + count); }
        };
        DetailsAdapter prices = new DetailsAdapter(app.app, Arrays.asList(new PriceModel("z")), null);
        prices.registerAdapterDataObserver(observer);
        prices.setData(Arrays.asList(new PriceModel("a"), new PriceModel("b"), new PriceModel("c")));
        prices.setMoreData(Arrays.asList(new PriceModel("d"), new PriceModel("e")));
        prices.setData(Arrays.asList(new PriceModel("f")));
        assertEquals(Arrays.asList("-0,1", "+0,3", "+3,2", "-0,5", "+0,1"), events);

        events.clear();
        AlbumAdapter albums = new AlbumAdapter(app.app, Arrays.asList(new Album(), new Album()), null);
        albums.registerAdapterDataObserver(observer);
        albums.setData(Arrays.asList(new Album()));
        assertEquals(Arrays.asList("-0,2", "+0,1"), events);
    }

    /** family_activity: the paid prints card gives the creation the paid design. */
    @Test
    public void familyPaidPrintCardChoosesThePaidDesign() throws Exception {
        catalogue();
        String id = printCreation(Color.RED);
        IRepositoryDataSource repository = Injection.provideRepository(PiiicsApplication.getInstance());
        FamilyActivity family = open(FamilyActivity.class, caller -> FamilyActivity.start(caller, "PRINT", Main2Activity.class.getName(), id));
        app.click(family.findViewById(R.id.cv_print_paid_design));
        app.waitUntil(() -> repository.getCreationBeanSingle(id).blockingGet().getDesignMode() == CreationOptionsEnum.PHOTOS_PAID_DESIGN);
    }

    /** help_activity: the orders list, opened with its start, is started for the result its caller reads. */
    @Test
    public void contactOrdersStartAsksForTheResult() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactUsOrdersActivity.start(caller, 4445);
        assertEquals(4445, shadowOf(caller).getNextStartedActivityForResult().requestCode);
    }

    /** my_info_activity: back before any address is loaded (no user here) closes the screen. */
    @Test
    public void myInfoBackWithoutAnAddressCloses() {
        MyInfoActivity info = open(MyInfoActivity.class, MyInfoActivity::start);
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }

    /** my_info_activity: a save the server refuses (the session is gone) is told to the user. */
    @Test
    public void myInfoTellsWhenTheSaveFails() {
        catalogue();
        KoinJavaComponent.get(UserProvider.class).loginEmail("demo@example.com", "demo1234").blockingGet();
        MyInfoActivity info = open(MyInfoActivity.class, MyInfoActivity::start);
        EditText street = info.findViewById(R.id.etDeliveryStreet);
        app.waitUntil(() -> "12 rue des Lilas".equals(street.getText().toString()));
        app.servers.reset(); // no sessions any more
        app.click(info.findViewById(R.id.btnSave));
        app.waitUntil(() -> info.getString(R.string.ERROR_MSG_TRY_AGAIN_LATER).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** v2_home: the other home screen, started to open the cart, opens it. */
    @Test
    public void homeStartedForTheCartOpensIt() {
        catalogue();
        open(HomeActivity.class, HomeActivity::startCartFromHome);
        assertEquals(CartActivity.class.getName(), app.started().getComponent().getClassName());
    }

    /** v2_kotlin/test: the Koin check screen gets its view model from the app's modules and shows its image. */
    @Test
    public void koinCheckScreenShowsItsImage() {
        TestKoinActivity activity = Robolectric.buildActivity(TestKoinActivity.class).setup().get();
        View image = activity.findViewById(R.id.iv_test_image);
        assertEquals(R.drawable.icon_v2_basket, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    /** main_activity/bottom_bar: the bottom-bar test screen shows its bar on no tab with the rounded outline. */
    @Test
    public void bottomBarScreenShowsTheBar() {
        BottomBarTestActivity activity = Robolectric.buildActivity(BottomBarTestActivity.class).setup().get();
        PiiicsBottomBar bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(0, bar.getCurrentPosition());
        assertTrue(bar.getOutlineProvider() instanceof RoundedRectViewOutlineProvider);
    }

    /** dont_delete: the terms fragment (nothing adds it) shows the terms page in its web view. */
    @Test
    public void termsFragmentShowsTheTermsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CGUFragment fragment = new CGUFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(activity.getString(R.string.CGU_FAQ_URL), shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
    }

    /** Builds the screen from the intent its start sends from a caller activity, and sets it up. */
    private <T extends android.app.Activity> T open(Class<T> type, Consumer<AppCompatActivity> start) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        caller.setTheme(R.style.AppTheme);
        start.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        app.idle();
        return activity;
    }

    /** The catalogue (prices, backgrounds) loaded as the splash screen loads it at every start. */
    private void catalogue() {
        SplashVM splash = KoinJavaComponent.get(SplashVM.class);
        AtomicReference<String> next = new AtomicReference<>();
        splash.getOnDataDownloaded().observeForever(next::set);
        splash.startLoadData();
        app.waitUntil(() -> next.get() != null, 30_000);
    }

    /** A prints creation of the older editor with one phone photo per colour (a JPEG in the app's files). */
    private static String printCreation(int... colors) throws Exception {
        IRepositoryDataSource repository = Injection.provideRepository(PiiicsApplication.getInstance());
        String id = "legacy-" + System.nanoTime();
        repository.insertCreation(new CreationBean(id, System.currentTimeMillis(), ProductTypeEnum.PHOTOS,
                CreationOptionsEnum.PHOTOS_STANDARD, CreationOptionsEnum.PHOTOS_FREE_DESIGN));
        for (int i = 0; i < colors.length; i++) {
            File file = new File(PiiicsApplication.getInstance().getFilesDir(), id + "-" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            CreationPhotoBean photo = new CreationPhotoBean(id, CreationOptionsEnum.PHOTOS_MULTI_FORMAT, CreationOptionsEnum.PHOTOS_FREE_DESIGN);
            photo.setIdCreationPhoto(null); // a new row (the committed DAO writes the id as given)
            photo.setLayoutType(LayoutTypeEnum.DEFAULT);
            photo.setPosition(i + 1);
            photo.setIdBackground(250L);
            AssetBean asset = new AssetBean();
            asset.setIdentifier(file.getName());
            asset.setImageURL(file.getAbsolutePath());
            asset.setThumbnail(file.getAbsolutePath());
            asset.setAlbumName("Camera");
            asset.setCreationDate(file.lastModified());
            asset.setSource("Local");
            photo.setAssets(new ArrayList<>());
            photo.getAssets().add(asset);
            repository.insertCreationPhoto(photo);
        }
        return id;
    }

    /** The child fragment of the given class in one of the picker's tabs, or null. */
    private static <T extends Fragment> T child(FragmentActivity picker, Class<T> type) {
        for (Fragment tab : picker.getSupportFragmentManager().getFragments()) {
            if (!tab.isAdded()) continue;
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }
}

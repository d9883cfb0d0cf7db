/*
 * Binds the eight-slot media picker grid: a FrameLayout root, loading and empty text views, an
 * action button, a RecyclerView, a button bar and two ViewStubs wrapped in ViewStubProxy objects.
 * The public constructor passes sViewsWithIds to mapBindings so that views found by id land in
 * slots 4 to 7. The private constructor casts each slot, clears the tags on slots 0 to 3 and links
 * both stub proxies back to this binding.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class MediaPickerGridBinding extends BindingRoot {
    /**
     * Maps view ids to slot indices: R.id.list goes to slot 4 and three other ids go to slots 5, 6
     * and 7. These four views are the ones whose tags are left untouched.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout buttonBar;
    public long mDirtyFlags;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final ViewStubProxy headerStub;
    public final ViewStubProxy permissionStub;
    public final MigConfigurableTextView emptyView;
    public final MigConfigurableTextView actionButton;
    public final MigConfigurableTextView loadingView;

    static {
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(2131296840, 5);
        sViewsWithIds.put(2131296901, 6);
        sViewsWithIds.put(2131296549, 7);
    }

    public MediaPickerGridBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MediaPickerGridBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view);
        // Every slot is read into a local before any field is set. Slot 7 is the button bar, slots
        // 1 to 3 are text views, slot 0 is the root frame and slot 5 is the RecyclerView.
        LinearLayout linearLayout = (LinearLayout) mapBindings[7];
        MigConfigurableTextView migConfigurableTextView = (MigConfigurableTextView) mapBindings[1];
        MigConfigurableTextView migConfigurableTextView2 = (MigConfigurableTextView) mapBindings[2];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        RecyclerView recyclerView = (RecyclerView) mapBindings[5];
        ViewStub viewStub = (ViewStub) mapBindings[4];
        // Each ViewStub gets its own ViewStubProxy; the slot 4 proxy becomes headerStub and the
        // slot 6 proxy becomes permissionStub.
        ViewStubProxy viewStubProxy = new ViewStubProxy(viewStub);
        ViewStub viewStub2 = (ViewStub) mapBindings[6];
        ViewStubProxy viewStubProxy2 = new ViewStubProxy(viewStub2);
        MigConfigurableTextView migConfigurableTextView3 = (MigConfigurableTextView) mapBindings[3];
        this.mDirtyFlags = -1;
        this.buttonBar = linearLayout;
        this.loadingView = migConfigurableTextView;
        this.loadingView.setTag(null);
        this.emptyView = migConfigurableTextView2;
        this.emptyView.setTag(null);
        this.container = frameLayout;
        this.container.setTag(null);
        this.recyclerView = recyclerView;
        this.headerStub = viewStubProxy;
        this.permissionStub = viewStubProxy2;
        // Each proxy records this binding as its owner through mContainingBinding.
        this.headerStub.mContainingBinding = this;
        this.permissionStub.mContainingBinding = this;
        this.actionButton = migConfigurableTextView3;
        this.actionButton.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}

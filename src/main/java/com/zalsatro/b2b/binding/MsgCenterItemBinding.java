/*
 * Binds a Message bean into a message-center row: title, send time and content go to TextViews,
 * and the image path goes to an ImageView along with a default drawable. It uses the same
 * dirty-flag scheme as the other item binding: setItem sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings snapshots and clears the flags before writing the views. The ll_showDetail
 * view is found by resource id and exposed as detailLayout, but it gets no bound value. View
 * fields are public, so callers can reach them directly.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.Message;

/**
 * In message center
 */
public class MsgCenterItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * This table lets mapBindings find views by resource id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_showDetail goes into slot 5, past the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.ll_showDetail, 5);
    }

    public final RelativeLayout detailLayout;
    public final ImageView imageView;
    public final TextView contentView;
    public final TextView timeView;
    public final TextView titleView;
    private Message item;
    private long dirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout rootLayout;

    public MsgCenterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, are filled here; slot 5 comes from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        // This view has no setTag(null) call because it was found by id and not through a binding
        // tag.
        this.detailLayout = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1; the 0x3 mask in executeBindings still triggers a full
            // write.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 10 is the property id setItem() reports for item.
        if (variableId == 10) {
            // A non-Message value throws ClassCastException; null is accepted.
            setItem((Message) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(Message item) {
        this.item = item;
        synchronized (this) {
            // Combined with a pending invalidate this gives 0x3, and the same mask handles both
            // bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the snapshot and clear are locked together, a concurrent setItem leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemSend_time = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImg_path = null;
        java.lang.String itemContent = null;
        com.zalsatro.b2b.bean.Message item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.send_time
                itemSend_time = item.send_time;
                // read item.img_path
                itemImg_path = item.img_path;
                // read item.content
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The msg_default drawable is resolved from the image view's resources and passed with
            // the path to ViewUtils.loadImage; with a null item the path is null.
            com.zalsatro.b2b.util.ViewUtils.loadImage(this.imageView, itemImg_path, getDrawableFromResource(this.imageView, R.drawable.msg_default));

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemSend_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    public static MsgCenterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise the call throws and shows the actual
        // tag.
        if (!"layout/msg_center_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgCenterItemBinding(bindingComponent, view);
    }
}

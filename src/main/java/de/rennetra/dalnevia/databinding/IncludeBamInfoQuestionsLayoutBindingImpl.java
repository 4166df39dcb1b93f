/*
 * Keeps six question and answer text views in step with a BAMInfo model through a two-bit dirty
 * mask. Bit 0x1 marks a new model and bit 0x2 marks a full refresh. setBamInfo and invalidateAll
 * set bits under the object lock and request a rebind. executeBindings copies and clears the mask,
 * then reads the three questions and three answers and writes them to the views. Unlike the other
 * info bindings shown, this one is built from a single root View rather than an array of roots.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.rennetra.dalnevia.bam.model.BAMInfo;

public class IncludeBamInfoQuestionsLayoutBindingImpl extends IncludeBamInfoQuestionsLayoutBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no id-only views to collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public IncludeBamInfoQuestionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the single root. Slot 0 is the
        // ConstraintLayout and slots 1 to 6 hold the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeBamInfoQuestionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 2 answer1, 4 answer2, 3 question2, 6 answer3, 5 question3 and 1
        // question1. The indices must follow the layout's view order or questions and answers land
        // in the wrong views. A local field count of 0 means nothing observable is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the marker tags that mapBindings relied on to locate each view.
        this.answer1BamTextView.setTag(null);
        this.answer2BamTextView.setTag(null);
        this.question2bamTextView.setTag(null);
        this.answer3BamTextView.setTag(null);
        this.question3bamTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question1bamTextView.setTag(null);
        // The single-view overload fits this class's single-root constructor.
        setRootTag(root);
        // Forces a first full write of all six views, even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving only bit 0x2 set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBamInfo(@Nullable BAMInfo BamInfo) {
        this.mBamInfo = BamInfo;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting a model right after construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only recognised variable. Other ids return false and change nothing.
        if (1 == variableId) {
            setBamInfo((BAMInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String bindingsQuestion2 = null;
        String bindingsQuestion1 = null;
        String bindingsAnswer3 = null;
        String bindingsQuestion3 = null;
        String bindingsAnswer2 = null;
        String bindingsAnswer1 = null;

        synchronized(this) {
            // Copying and clearing in one locked step means a model set during the writes below is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAMInfo bamInfo = mBamInfo;
        // 0x3 tests both bits. A mask of 0x2 with a null model keeps all six strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bamInfo != null) {
                    // read bamInfo.question2
                    bindingsQuestion2 = bamInfo.getQuestion2();
                    // read bamInfo.question1
                    bindingsQuestion1 = bamInfo.getQuestion1();
                    // read bamInfo.answer3
                    bindingsAnswer3 = bamInfo.getAnswer3();
                    // read bamInfo.question3
                    bindingsQuestion3 = bamInfo.getQuestion3();
                    // read bamInfo.answer2
                    bindingsAnswer2 = bamInfo.getAnswer2();
                    // read bamInfo.answer1
                    bindingsAnswer1 = bamInfo.getAnswer1();
                }
        }
        // Runs under the same condition as the reads. With a null model every view receives null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.answer1BamTextView, bindingsAnswer1);
                TextViewBindingAdapter.setText(this.answer2BamTextView, bindingsAnswer2);
                TextViewBindingAdapter.setText(this.question2bamTextView, bindingsQuestion2);
                TextViewBindingAdapter.setText(this.answer3BamTextView, bindingsAnswer3);
                TextViewBindingAdapter.setText(this.question3bamTextView, bindingsQuestion3);
                TextViewBindingAdapter.setText(this.question1bamTextView, bindingsQuestion1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bamInfo
        flag 1 (0x2L): null
        flag mapping end*/
}

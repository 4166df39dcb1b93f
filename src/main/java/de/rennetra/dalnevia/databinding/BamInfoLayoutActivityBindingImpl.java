/*
 * Binds a screen whose root is a NestedScrollView holding a LinearLayout that includes three
 * sub-layouts, each with its own binding. A BAMInfo set through setBamInfo or setVariable(1, ...)
 * sets a dirty bit and requests a rebind. executeBindings then hands that same BAMInfo to all
 * three included bindings and runs their pending bindings. Dirty bits in mDirtyFlags are read and
 * written under the instance lock. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * fan out to the three children.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ch.css.active365.R;

import de.rennetra.dalnevia.bam.model.BAMInfo;

public class BamInfoLayoutActivityBindingImpl extends BamInfoLayoutActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the scroll view root, 1 is the LinearLayout, and 2 to
        // 4 are the bindings of the three layouts included inside slot 1, in the name order given
        // here.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_bam_info_biological_age_layout", "include_bam_info_calculate_age_layout", "include_bam_info_questions_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.include_bam_info_biological_age_layout, R.layout.include_bam_info_calculate_age_layout,
                R.layout.include_bam_info_questions_layout});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView1;

    public BamInfoLayoutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-element array by the slot numbers above, which
        // the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BamInfoLayoutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per included binding, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (IncludeBamInfoCalculateAgeLayoutBinding) bindings[3]
            , (IncludeBamInfoBiologicalAgeLayoutBinding) bindings[2]
            , (IncludeBamInfoQuestionsLayoutBinding) bindings[4]
            , (NestedScrollView) bindings[0]
            );
        // Links each included binding to this one as its container.
        setContainedBinding(this.calculateAgeLayout);
        setContainedBinding(this.biologicalAgeLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        setContainedBinding(this.questionsLayout);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping other pending bits; 0x10 alone is enough
                // because executeBindings treats it like a new BamInfo.
                mDirtyFlags = 0x10L;
        }
        biologicalAgeLayout.invalidateAll();
        calculateAgeLayout.invalidateAll();
        questionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (biologicalAgeLayout.hasPendingBindings()) {
            return true;
        }
        if (calculateAgeLayout.hasPendingBindings()) {
            return true;
        }
        if (questionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the BamInfo variable id, the same id that setBamInfo passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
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
        // Slot order here is biologicalAge, calculateAge, questions, which differs from the super
        // constructor's argument order; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBiologicalAgeBinding((IncludeBamInfoBiologicalAgeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCalculateAgeBinding((IncludeBamInfoCalculateAgeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeQuestionsBinding((IncludeBamInfoQuestionsLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    public final boolean onChangeBiologicalAgeBinding(IncludeBamInfoBiologicalAgeLayoutBinding BiologicalAgeBinding, int fieldId) {
        // Only a whole-object change sets the bit; a change to a single property of the child
        // returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCalculateAgeBinding(IncludeBamInfoCalculateAgeLayoutBinding CalculateAgeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuestionsBinding(IncludeBamInfoQuestionsLayoutBinding QuestionsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        biologicalAgeLayout.setLifecycleOwner(lifecycleOwner);
        calculateAgeLayout.setLifecycleOwner(lifecycleOwner);
        questionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBamInfo(@Nullable BAMInfo BamInfo) {
        this.mBamInfo = BamInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings, which then pushes the new BamInfo into the three children.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAMInfo bamInfo = mBamInfo;
        // 0x18 covers 0x8 and 0x10. After setBamInfo the flags are 0x8, and 0x8 & 0x18 = 0x8, so
        // the children get bamInfo. After only a child change (0x1), 0x1 & 0x18 = 0, so this step
        // is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
                calculateAgeLayout.setBamInfo(bamInfo);
                biologicalAgeLayout.setBamInfo(bamInfo);
                questionsLayout.setBamInfo(bamInfo);
        }
        // Runs each child's pending bindings on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(biologicalAgeLayout);
        executeBindingsOn(calculateAgeLayout);
        executeBindingsOn(questionsLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): biologicalAge
        flag 1 (0x2L): calculateAge
        flag 2 (0x4L): questions
        flag 3 (0x8L): bamInfo
        flag 4 (0x10L): null
    flag mapping end*/
}

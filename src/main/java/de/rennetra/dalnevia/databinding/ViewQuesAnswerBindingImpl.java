/*
 * Fills the question and answer texts from a QueAnswer model. The constructor takes three views,
 * keeps the root ConstraintLayout in mboundView0, clears their tags and marks the binding dirty.
 * setAnswer stores the model, sets bit 0x1, notifies property 24 and requests a rebind.
 * executeBindings snapshots and clears mDirtyFlags under the lock, then walks from the QueAnswer
 * to its Answer and its Question and writes their strings; a null anywhere along either path
 * leaves that text null.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewQuesAnswerBindingImpl extends ViewQuesAnswerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three come from their bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewQuesAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the question text at 1 and the answer text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewQuesAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes answerText first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.answerText.setTag(null);
        // The root layout is kept in this class because the base class declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough, because executeBindings rewrites both texts
                // whenever either bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id accepted, and it is also the property id that setAnswer
        // notifies.
        if (24 == variableId) {
            setAnswer((de.rennetra.dalnevia.profile.model.QueAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable de.rennetra.dalnevia.profile.model.QueAnswer Answer) {
        // The model is stored before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step, so a setAnswer call during binding
            // marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // answer_ is the bound QueAnswer, while answer is the Answer nested inside it, named after
        // the property path.
        de.rennetra.dalnevia.profile.model.Answer answer = null;
        de.rennetra.dalnevia.profile.model.Question answerQuestion = null;
        de.rennetra.dalnevia.profile.model.QueAnswer answer_ = mAnswer;
        java.lang.String answerAnswer = null;
        java.lang.String answerQuestionQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (answer_ != null) {
                    // read answer.answer
                    answer = answer_.getAnswer();
                    // read answer.question
                    answerQuestion = answer_.getQuestion();
                }


                // Each nested read has its own null check. For example, a QueAnswer whose Answer
                // is null but whose Question is set still fills the question text, and the answer
                // text gets null.
                if (answer != null) {
                    // read answer.answer.answer
                    answerAnswer = answer.getAnswer();
                }
                if (answerQuestion != null) {
                    // read answer.question.question
                    answerQuestionQuestion = answerQuestion.getQuestion();
                }
        }
        // The same 0x3 mask decides the writes, so both texts are written on every pass that finds
        // any bit set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, answerQuestionQuestion);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
    flag mapping end*/
}

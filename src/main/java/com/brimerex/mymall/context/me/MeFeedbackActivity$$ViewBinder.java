/*
 * Connects MeFeedbackActivity's navigation bar and its two input fields to the views with matching
 * ids, and clears all three fields on unbind.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MeFeedbackActivity$$ViewBinder<T extends com.brimerex.mymall.context.me.MeFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found by id and then cast by castView to the field's declared type; one
        // local variable is reused for all three lookups.
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = finder.findRequiredView(source, R.id.et_me_feedback_content, "field 'et_me_feedback_content'");
        target.et_me_feedback_content = finder.castView(view, R.id.et_me_feedback_content, "field 'et_me_feedback_content'");
        view = finder.findRequiredView(source, R.id.et_me_feedback_contact, "field 'et_me_feedback_contact'");
        target.et_me_feedback_contact = finder.castView(view, R.id.et_me_feedback_contact, "field 'et_me_feedback_contact'");
    }
    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views.
        target.navigation_bar = null;
        target.et_me_feedback_content = null;
        target.et_me_feedback_contact = null;
    }
}

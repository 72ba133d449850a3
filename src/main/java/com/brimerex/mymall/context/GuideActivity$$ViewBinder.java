/*
 * Connects GuideActivity's pager and indicator fields to their views for ButterKnife: bind finds
 * each view by id in the source and casts it to the field's type, and unbind nulls both fields so
 * the activity stops holding the views.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brimerex.mymall.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The field description is passed so that the library's error message names the field if
        // the id is not found in the source.
        view = finder.findRequiredView(source, R.id.vp_guide_content, "field 'vp_guide_content'");
        target.vp_guide_content = finder.castView(view, R.id.vp_guide_content, "field 'vp_guide_content'");
        view = finder.findRequiredView(source, R.id.pi_guide_indicator, "field 'pi_guide_indicator'");
        target.pi_guide_indicator = finder.castView(view, R.id.pi_guide_indicator, "field 'pi_guide_indicator'");
    }

    @Override
    public void unbind(T target) {
        target.vp_guide_content = null;
        target.pi_guide_indicator = null;
    }
}

/*
 * Typed handle on the lookup_wiki_word_deform_element_title layout that exposes its single
 * TextView and the static factories for it. Each inflate overload fills in what the caller left
 * out: the default DataBindingComponent, and a null parent with no attaching. Every inflate path
 * ends in DataBindingUtil.inflate with this layout's id. The bind overloads do the same for a view
 * that already exists.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class LookupWikiWordDeformElementTitleBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is bindings[0], the layout root, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected LookupWikiWordDeformElementTitleBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LookupWikiWordDeformElementTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiWordDeformElementTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the root gets no layout params from a container, so the
    // caller has to add the returned view itself.
    return DataBindingUtil.<LookupWikiWordDeformElementTitleBinding>inflate(inflater, R.layout.lookup_wiki_word_deform_element_title, null, false, bindingComponent);
  }

  @NonNull
  public static LookupWikiWordDeformElementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiWordDeformElementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiWordDeformElementTitleBinding>inflate(inflater, R.layout.lookup_wiki_word_deform_element_title, root, attachToRoot, bindingComponent);
  }

  public static LookupWikiWordDeformElementTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiWordDeformElementTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from this layout; the cast relies on the layout id and the
    // binding type matching.
    return (LookupWikiWordDeformElementTitleBinding)bind(bindingComponent, view, R.layout.lookup_wiki_word_deform_element_title);
  }
}

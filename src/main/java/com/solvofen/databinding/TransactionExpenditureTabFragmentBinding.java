/*
 * Abstract binding for the transaction_expenditure_tab_fragment layout, exposing the included
 * empty-list binding and the expenditure RecyclerView. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call inflateInternal or ViewDataBinding.bind with this layout's resource id and cast the
 * result to this type.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class TransactionExpenditureTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final RecyclerView rvExpenditureHistory;

  /**
   * _localFieldCount sets how many observed local fields the subclass may register. The Impl
   * passes 1, for the included binding.
   */
  public TransactionExpenditureTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyListLayoutBinding emptyView, RecyclerView rvExpenditureHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvExpenditureHistory = rvExpenditureHistory;
  }

  @NonNull
  public static TransactionExpenditureTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. Whether the new view is added to root follows attachToRoot, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionExpenditureTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionExpenditureTabFragmentBinding>inflateInternal(inflater, R.layout.transaction_expenditure_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionExpenditureTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionExpenditureTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<TransactionExpenditureTabFragmentBinding>inflateInternal(inflater, R.layout.transaction_expenditure_tab_fragment, null, false, component);
  }

  public static TransactionExpenditureTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionExpenditureTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one. The layout id tells the library
    // which binding class to build, and the cast assumes that id maps to this type.
    return (TransactionExpenditureTabFragmentBinding)bind(component, view, R.layout.transaction_expenditure_tab_fragment);
  }
}

/*
 * Debounced click listener that passes each click straight to MineFragment.onViewClicked;
 * MineFragment_ViewBinding gives every entry it serves its own instance, which keeps a reference
 * to the binding that made it.
 */
package com.norrofen.meihua.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  MineClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

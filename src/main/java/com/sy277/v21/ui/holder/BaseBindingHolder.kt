/*
 * Pairs a view binding with the adapter library's BaseViewHolder, built on the binding's root.
 */
package com.sy277.v21.ui.holder

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseViewHolder

class BaseBindingHolder<T : ViewBinding>(var vb: T) : BaseViewHolder(vb.root)

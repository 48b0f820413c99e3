/*
 * Wraps a view binding in an AbsHolder built on the binding's root view.
 */
package com.sy277.v21.ui.holder

import androidx.viewbinding.ViewBinding

import com.sy277.app.base.holder.AbsHolder

class BindingHolder<T : ViewBinding>(var vb: T) : AbsHolder(vb.root)

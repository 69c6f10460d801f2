/*
 * Gives fragments a data-binding view. onCreateView inflates the layout from getLayoutId into
 * binding. onViewCreated then calls setupUI before setupListener, so subclasses can use binding
 * from those hooks onward.
 */
package com.elrino.artimindchatbox.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    protected lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
    }

    open fun setupUI() {
    }

    open fun setupListener() {
    }

    abstract fun getLayoutId(): Int
}

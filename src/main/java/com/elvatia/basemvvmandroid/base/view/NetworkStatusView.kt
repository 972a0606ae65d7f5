package com.elvatia.basemvvmandroid.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.b.i
import com.b.k
import com.hlmsoft.karaoke.tv.R

class NetworkStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.network_status_view_layout, this, true)
    }

    override fun setVisibility(visibility: Int) {
        // Cast fails when the view has no parent, so it must be attached first.
        val parent = getParent() as ViewGroup
        k.a(parent, i(80))
        super.setVisibility(visibility)
    }
}

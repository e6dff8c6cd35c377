/*
 * PageScrollListener for grids.
 */
package com.qp.presentation.listeners

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Any GridLayoutManager is a LinearLayoutManager, so the base class's end-of-list test runs on it
 * unchanged.
 */
abstract class GridPageScrollListener(layoutManager: GridLayoutManager) : PageScrollListener(layoutManager)

/*
 * PageScrollListener for a list whose layout manager may not be set yet (then the list's own is
 * read on each scroll).
 */
package com.qp.presentation.listeners

import androidx.recyclerview.widget.LinearLayoutManager

abstract class PaginationScrollListener(layoutManager: LinearLayoutManager?) : PageScrollListener(layoutManager)

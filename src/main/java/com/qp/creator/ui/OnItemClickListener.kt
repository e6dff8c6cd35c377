/*
 * Callback that receives the list position of a clicked item.
 */
package com.qp.creator.ui

interface OnItemClickListener  {
    abstract fun clickItemPosition(position: Int)
}

/*
 * Declares an empty ReportOptionViewHolder class with no members.
 */
package com.qp.directmessage.viewHolder

class ReportOptionViewHolder

/*
 * Reacts to the two choices of the report options sheet for one comment. Each choice first
 * dismisses the options sheet, then reads the logged-in flag from the parent sheet's user storage.
 * Logged-in users get the report dialog for option one or the block-user confirmation for option
 * two. Anyone else gets the login or signup prompt, and so does the case where no user data is
 * stored.
 */
package com.qp.feed.vertical

import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase

class CommentMoreOptionCallback(
    private val reportOptionSheet: ReportOptionBottomSheet,
    private val sheet: VerticalCommentBottomSheet,
    private val comment: CommentInfo,
    private val position: Int
): ReportOptionBottomSheet.OptionCallback {

    override fun onClickOptionOne() {
        reportOptionSheet.dismiss()
        if (sheet.userStorage.userDataInfo?.isUserLoggedIn == true) {
            sheet.showReportOptionDialog(
                comment,
                position,
                sheet.childPosition
            )
        } else {
            // With no attached activity, the prompt is skipped and the tap has no further effect.
            sheet.activity?.let {
                it.dialogInLoginSignupCase(
                    sheet.configManager,
                    "HomeFeed",
                    sheet.videoInfo
                )
            }
        }
    }
    override fun onClickOptionTwo() {
        reportOptionSheet.dismiss()
        if (sheet.userStorage.userDataInfo?.isUserLoggedIn == true) {
            sheet.showConfirmBlockUserDialog(comment)
        } else {
            // This branch mirrors option one's fallback.
            sheet.activity?.let {
                it.dialogInLoginSignupCase(
                    sheet.configManager,
                    "HomeFeed",
                    sheet.videoInfo
                )
            }
        }
    }
}

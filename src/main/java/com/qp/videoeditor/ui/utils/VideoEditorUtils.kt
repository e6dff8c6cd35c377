/*
 * Provides stateless file and bitmap helpers for the video editor. They copy raw resources such as
 * fonts into the app's external "qp" folder, build output paths, check for sticker files, render
 * text into a PNG bitmap, wrap text by measured pixel width and format colors as hex.
 * copyFileToExternalStorage writes through copyStreamToFile and returns a .ttf file path, which is
 * the kind of file textToPng loads with Typeface.createFromFile.
 */
package com.qp.videoeditor.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object VideoEditorUtils {
    // Copies the stream into the file at outputPath; only the output stream is closed here.
    @JvmStatic
    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream, outputPath: String) {
        val outputStream = FileOutputStream(File(outputPath))
        outputStream.use { output ->
            inputStream.copyTo(output)
        }
    }

    /**
     * Copies the raw resource to <external qp folder>/resourceName.ttf and returns that File. Copy
     * errors are only logged, so the returned File may be missing or incomplete.
     */
    fun copyFileToExternalStorage(resourceId: Int, resourceName: String, context: Context): File {
        val dirPath = File(context.getExternalFilesDir(Constants.VIDEO_EDITOR_FOLDER).toString())
        if (!dirPath.exists()) dirPath.mkdir() // create folder if it does not exist
        val path: String =
            dirPath.absolutePath + File.separator.toString() + resourceName + ".ttf" // complete path of the target file
        try {
            context.resources.openRawResource(resourceId).use { copyStreamToFile(it, path) } // calling function for copy file to destination
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return File(path) // returning copied file
    }

    /**
     * Creates the folder and any missing parents, then returns a File for fileName inside it
     * without creating the file itself.
     */
    fun getConvertedFile(folder: String, fileName: String): File {
        val f = File(folder)
        if (!f.exists()) {
            f.mkdirs()
        }
        return File(f.path + File.separator.toString() + fileName)
    }

    fun isFileExists(context: Context, fileName: String): Boolean {
        // Looks only in the stickers subfolder of the external qp folder, and returns false when
        // that subfolder does not exist.
        val f = File(context.getExternalFilesDir(Constants.VIDEO_EDITOR_FOLDER), Constants.VIDEO_EDITOR_STICKERS_FOLDER)
        if(f.exists()){
            return File(f, fileName).exists()
        }
        return false
    }

    /**
     * Draws the text onto a new transparent width x height ARGB bitmap, one row per
     * newline-separated line. It writes the bitmap to outputPath as a PNG and returns it even when
     * the write fails.
     */
    fun textToPng(
        text: String,
        fontSize: Float,
        textColor: Int,
        fontPath: String,
        outputPath: String,
        textRotation: Float,
        width: Int,
        height: Int
    ): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = fontSize

        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        val tf = Typeface.createFromFile(fontPath)
        paint.setTypeface(tf)

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(output)

        // The regex \n splits on newline characters, so each piece becomes its own row.
        val textContent = text.split("\\n".toRegex()).toTypedArray()

        // Line height truncated to whole pixels; the first baseline sits one line height down
        val lineSpacing = paint.fontSpacing.toInt().toFloat()

        var yOffset = lineSpacing

        for (textLine in textContent) {
            val textWords = textLine.split("\\s".toRegex()).toTypedArray()
            // Centers using the whole line's measured width, e.g. a bitmap width of 500 and a line
            // measuring 200 give startX = 150.
            var startX = (width - paint.measureText(textLine)) / 2

            for (word in textWords) {
                // Words are drawn one at a time, and consecutive spaces yield empty words that
                // still advance startX by one space width.
                c.drawText(word, startX, yOffset, paint)

                //Advance by the width of the word plus a space.
                startX += paint.measureText("$word ")
            }
            yOffset += lineSpacing
        }

        try {
            FileOutputStream(File(outputPath)).use { out ->
                output.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return output
    }

    /**
     * Greedily breaks text into lines no wider than maxWidth by summing single-character widths,
     * so a word can be split mid-word and a newline is inserted between lines. For example, with
     * maxWidth 100 and characters 30 wide, three characters fit (90), and the fourth (120) starts
     * a new line with a running width of 30.
     */
    fun wrapLongText(text: String, typeface: Typeface, textSize: Float, zoomSize: Float, maxWidth: Int): String {
        // Get a Paint from the typeface and textSize
        val textPaint = Paint()
        textPaint.typeface = typeface
        textPaint.textSize = textSize

        // Create a builder for the resulting text (And one for the current line).
        val result = StringBuilder()
        var line = StringBuilder()

        var textLine = text

        var lineWidthFloat = 0f
        for (element in textLine) {

            val characterWidth = textPaint.measureText(element.toString())
            lineWidthFloat += characterWidth


             if (lineWidthFloat <= maxWidth) {
                line.append(element)
            } else {
                //Add the line we have generated, as well as a new line (to keep breaking further words).
                 if(result.isNotEmpty())
                    result.append("\n")
                result.append(line)

                // The character that overflowed begins the next line, so the running width
                // restarts at its width.
                lineWidthFloat = characterWidth
                line = StringBuilder(element.toString())
            }
        }
        // Appends the characters after the last overflow, which never reached the else branch.
        if (line.isNotEmpty()) {
            if (result.isNotEmpty()) result.append("\n")
            result.append(line)
        }
        return result.toString()
    }

    /**
     * Drops the alpha byte and prints the RGB part as six uppercase hex digits, e.g. 0xFF336699
     * becomes "#336699".
     */
    fun getTextColor(colorCode: Int): String{
        return String.format("#%06X", (0xFFFFFF and colorCode))
    }
}

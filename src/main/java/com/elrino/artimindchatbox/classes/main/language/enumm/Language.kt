/*
 * Plain holder for a language's code, shown name and an index string.
 */
package com.elrino.artimindchatbox.classes.main.language.enumm

class Language(val codeLanguage: String, val nameLanguage: String, val index: String)

// Stand-in for the AboutPage library's Item: one plain row of text on the page.
package husaynhakeem.com.aboutpage

class Item(val text: String)

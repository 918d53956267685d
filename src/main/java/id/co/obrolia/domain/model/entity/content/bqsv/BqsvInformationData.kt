/*
 * Holds a keyed piece of BQSV content as two strings, plus a shared CSS constant with two style
 * blocks. The first block uses !important to force the regular and bold fonts, grey 16px text and
 * full-width images and iframes on body and inside #wrapper. The second block styles the title,
 * tables and lists under .bqsv-information.
 */
package id.co.obrolia.domain.model.entity.content.bqsv

/**
 * Both fields default to empty strings, so a no-argument instance is valid and never holds nulls.
 */
data class BqsvInformationData(
        val key: String = "",
        val content: String = ""
) {
    companion object {
        /**
         * The raw string needs no escaping, and its indentation is kept as written, which CSS
         * ignores. The font URLs are relative, so they resolve against the page's base URL. Where
         * rules conflict, !important wins: a td inside #wrapper gets 16px text rather than
         * inheriting the table's 12px.
         */
        const val css = """
        <style type="text/css">@font-face { font-family: "regular"; src: url("montserrat_regular.ttf");}
        @font-face { font-family: "bold"; src: url("montserrat_bold.otf");}
        body { font-family: "regular" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; max-width: 100% !important; }
        div { max-width: 100% !important; padding-right: 10px !important; font-size: 16px !important; }
        img { width: 100% !important; height: auto !important; }
        iframe { width: 100% !important; height: 250px !important; }
        span { font-size: 16px !important; font-family: "regular" !important; color: #b4b4c0 !important; }
        #wrapper {
           section, div { max-width: 100% !important; background: transparent !important; background-color: transparent !important; box-shadow: none !important; font-size: 16px !important }
           img { width: 100% !important; }
           a { text-decoration: none !important; border: none !important }
           * { color: #b4b4c0 !important; max-width: 100% !important; font-family: "regular" !important; background: transparent !important; background-color: transparent !important; line-height: 1.6 !important; word-break: break-word !important; font-size: 16px !important; text-indent: 0px !important; }
           b { font-family: "bold" !important; }
           strong { font-family: "bold" !important; font-size: 16px !important; text-indent: 0px !important; }
           td { border-color: #6a707d !important; padding: 8px !important; font-size: 16px !important; }
           p { text-indent: 0px !important; }
        }</style>
        <style type="text/css">
        .bqsv-information .bqsv-title { font-size: 16px; color: #fff; margin-bottom: 15px; margin-top: 30px; }
        .bqsv-information .bqsv-table { border: 1px solid #25262b; text-align: center; }
        .bqsv-information table { font-size: 12px; margin-top: 20px; margin-bottom: 20px; border-spacing: 0px; }
        .bqsv-information table th { background-color: #a9222a; color: #fff; padding: 8px; width: 30%; text-align: center; }
        .bqsv-information table td { padding: 8px; border: 1px solid #25262b; width: 30%; }
        .bqsv-information .bqsv-list { margin-left: 15px; padding: 0; }
        </style>
        """
    }
}

package app.model

interface Settings {
    val limit: Int
    val count: Int
    val width: Int

    val depth: Int
    val height: Int

    val spacing: Int

    val labels: Map<Int, String>

    val title: String

    val padding: Int
    val margin: Int

    val radius: Int
}

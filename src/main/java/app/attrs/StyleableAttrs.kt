package app.attrs

/** Indices in R.styleable.UiTextView of the shape attributes read by [app.style.ViewShapeStyler]. */
interface StyleableAttrs {
    val cornerDefault: Int
    val cornerBottomLeft: Int
    val cornerBottomRight: Int
    val cornerTopLeft: Int
    val cornerTopRight: Int
    val strokeColor: Int
    val dashWidth: Int
    val dashGap: Int
    val strokeWidth: Int
    val backgroundColor: Int
    val gradientCenterColor: Int
    val gradientEndColor: Int
    val gradientAngle: Int
    val gradientStartColor: Int
    val gradientType: Int
    val fillColor: Int
    val cornerRadius: Int
    val shapeType: Int
}

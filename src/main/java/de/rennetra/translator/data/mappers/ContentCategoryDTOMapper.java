/*
 * Converts a content category transfer object from the data layer into a ContentCategory domain
 * entity. The map method parses the category and content type names into enums and copies the
 * title and CTA text. It wraps the CTA link, the paginated units with their link page, and the
 * empty state in fresh domain objects. Every content unit, in the plain list, the paginated list
 * and any nested drawer, goes through the toContentUnit helper. Missing parts of the input become
 * null fields instead of missing wrapper objects.
 */
package de.rennetra.translator.data.mappers;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.common.mapper.Mapper;
import de.rennetra.translator.data.models.ContentCategoryDTO;
import de.rennetra.translator.data.models.ContentUnitDTO;
import de.rennetra.translator.domain.entities.CategoryType;
import de.rennetra.translator.domain.entities.Chip;
import de.rennetra.translator.domain.entities.ChipModelType;
import de.rennetra.translator.domain.entities.ContentCategory;
import de.rennetra.translator.domain.entities.ContentType;
import de.rennetra.translator.domain.entities.ContentUnit;
import de.rennetra.translator.domain.entities.CtaButtonLink;
import de.rennetra.translator.domain.entities.UnitDisplayType;
import de.rennetra.translator.domain.entities.EmptyState;
import de.rennetra.translator.domain.entities.IconValue;
import de.rennetra.translator.domain.entities.LinkPage;
import de.rennetra.translator.domain.entities.PaginatedContentUnits;

import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps content category DTOs to content category domain entities.
 */

@StabilityInferred(parameters = 0)
public final class ContentCategoryDTOMapper implements Mapper<ContentCategoryDTO, ContentCategory> {

    /**
     * Accepts a null DTO and still returns a non-null ContentCategory: each field read is guarded
     * by a null check, so a null input gives a category whose fields are null or hold wrappers of
     * nulls.
     */
    @NotNull
    @Override
    public ContentCategory map(@Nullable ContentCategoryDTO categoryDto) {
        CategoryType convertedCategoryType;
        ContentType convertedContentType;
        String convertedTitle;
        UnitDisplayType convertedDescription;
        String convertedCta;
        CtaButtonLink convertedCtaButtonLink;
        List<ContentUnit> convertedContentUnits;
        PaginatedContentUnits convertedPaginatedContentUnits;
        String convertedTag;
        EmptyState convertedEmptyState;

        // If the DTO is null, an empty name goes to valueOf instead of null. Any exception from
        // valueOf, such as a name with no matching CategoryType constant or a null name from the
        // getter, is caught and leaves the type null rather than failing the whole mapping.
        try {
            convertedCategoryType = CategoryType.valueOf(categoryDto == null ? "" : categoryDto.getCategoryType());
        } catch (Exception e) {
            convertedCategoryType = null;
        }

        // Uses the same fallback as the category type. An unknown or absent content type name
        // gives a null ContentType, and the other fields are still mapped.
        try {
            convertedContentType = ContentType.valueOf(categoryDto == null ? "" : categoryDto.getContentType());
        } catch (Exception e) {
            convertedContentType = null;
        }

        convertedTitle = categoryDto == null ? null : categoryDto.getTitle();
        convertedCta = categoryDto == null ? null : categoryDto.getCtaButton();
        // A CtaButtonLink is always built, even with no DTO or no link. Each of its three copied
        // fields is null unless both the DTO and its link are present. The fourth constructor
        // argument is always null here.
        convertedCtaButtonLink = new CtaButtonLink(
                categoryDto != null && categoryDto.getCtaButtonLink() != null ? categoryDto.getCtaButtonLink().getType() : null,
                categoryDto != null && categoryDto.getCtaButtonLink() != null ? categoryDto.getCtaButtonLink().getAbsoluteUrl() : null,
                categoryDto != null && categoryDto.getCtaButtonLink() != null ? categoryDto.getCtaButtonLink().getGoTo() : null,
                null
        );
        // Null stays null, while an empty list maps to an empty list. Element order is kept
        // because each unit is mapped one to one in stream order.
        convertedContentUnits = categoryDto == null || categoryDto.getContentUnits() == null ? null :
                categoryDto.getContentUnits().stream().map(this::toContentUnit).collect(Collectors.toList());
        // Both PaginatedContentUnits and its LinkPage are always created. A missing paginated
        // block or link page shows up as null fields inside them, so callers get an object rather
        // than null. For example, a DTO with paginated units but no link page gives the mapped
        // units plus a LinkPage whose five values are all null.
        convertedPaginatedContentUnits = new PaginatedContentUnits(
                categoryDto == null || categoryDto.getPaginatedContentUnits() == null || categoryDto.getPaginatedContentUnits().getContentUnits() == null ? null :
                        categoryDto.getPaginatedContentUnits().getContentUnits().stream().map(this::toContentUnit).collect(Collectors.toList()),
                new LinkPage(
                        categoryDto != null && categoryDto.getPaginatedContentUnits() != null && categoryDto.getPaginatedContentUnits().getLinkPage() != null ? categoryDto.getPaginatedContentUnits().getLinkPage().getUrl() : null,
                        categoryDto != null && categoryDto.getPaginatedContentUnits() != null && categoryDto.getPaginatedContentUnits().getLinkPage() != null ? categoryDto.getPaginatedContentUnits().getLinkPage().getNumber() : null,
                        categoryDto != null && categoryDto.getPaginatedContentUnits() != null && categoryDto.getPaginatedContentUnits().getLinkPage() != null ? categoryDto.getPaginatedContentUnits().getLinkPage().getSize() : null,
                        categoryDto != null && categoryDto.getPaginatedContentUnits() != null && categoryDto.getPaginatedContentUnits().getLinkPage() != null ? categoryDto.getPaginatedContentUnits().getLinkPage().getTotalElements() : null,
                        categoryDto != null && categoryDto.getPaginatedContentUnits() != null && categoryDto.getPaginatedContentUnits().getLinkPage() != null ? categoryDto.getPaginatedContentUnits().getLinkPage().getTotalPages() : null)
        );
        // Tag and description are not taken from the DTO, so they are always null on the resulting
        // category.
        convertedTag = null;
        convertedDescription = null;
        // Like the CTA link, an EmptyState object is always present. Its title and subtitle are
        // null when the DTO or its empty state is missing.
        convertedEmptyState = new EmptyState(
                categoryDto != null && categoryDto.getEmptyState() != null ? categoryDto.getEmptyState().getTitle() : null,
                categoryDto != null && categoryDto.getEmptyState() != null ? categoryDto.getEmptyState().getSubtitle() : null
                );

        // The ninth constructor argument is passed as null, so that field of ContentCategory is
        // never filled by this mapper.
        ContentCategory contentCategory = new ContentCategory(convertedCategoryType, convertedContentType, convertedTitle, convertedTag, convertedCta,
        convertedDescription, convertedContentUnits, convertedPaginatedContentUnits, null, convertedEmptyState, convertedCtaButtonLink);

        return contentCategory;
    }

    @Nullable
    public List<ContentCategory> toContentCategories(@Nullable List<ContentCategoryDTO> list) {
        // Delegates list handling to the Mapper interface's shared list helper, passing this
        // mapper as the element converter.
        return Mapper.DefaultImpls.mapList(this, list);
    }


    /*
     * ~ HELPERS ~
     */

    public final ContentUnit toContentUnit(ContentUnitDTO contentUnitDTO) {
        // Unlike the category mapping, every field is read straight from contentUnitDTO without a
        // null guard. Callers must pass a non-null unit, and the streams in map pass list elements
        // as they are.
        Integer convertedId;
        int convertedSessionId;
        String convertedTitle;
        String convertedBody;
        String convertedTag;
        List<IconValue> convertedIcons;
        List<Chip> convertedChips;
        String convertedImgUrl;
        String convertedTeaserImgUrl;
        String convertedExternalUrl;
        String convertedSubtitle;
        String convertedHunits;

        convertedId = contentUnitDTO.getId();
        // A missing session id is turned into 0 because the target is a primitive int. For
        // example, null gives 0, and 3 stays 3.
        convertedSessionId = contentUnitDTO.getSessionId() == null ? 0 : contentUnitDTO.getSessionId();
        convertedTitle = contentUnitDTO.getTitle();
        convertedBody = contentUnitDTO.getBody();
        convertedTag = contentUnitDTO.getTag();
        // Icon names are parsed one by one. A name with no matching IconValue becomes null in its
        // slot rather than being dropped, so a list of three names with one unknown gives a
        // three-element list with one null.
        convertedIcons = contentUnitDTO.getIcons() == null ? null : contentUnitDTO.getIcons().stream()
                .map(icon -> {
                    try {
                        return icon == null ? IconValue.valueOf("") : IconValue.valueOf(icon);
                    } catch (Exception e) {
                        return null;
                    }
                }).collect(Collectors.toList());

        // unknown or missing chip types become null
        convertedChips = contentUnitDTO.getChips() == null ? null : contentUnitDTO.getChips().stream()
                .map(chipDto -> {
                    // Each chip keeps its value even when its type cannot be parsed. A null type
                    // name is swapped for an empty one before valueOf, and any parse exception
                    // leaves the chip type null.
                    ChipModelType chipType;
                    try {
                        chipType = ChipModelType.valueOf(chipDto.getValueType() == null ? "" : chipDto.getValueType());
                    } catch (Exception e) {
                        chipType = null;
                    }
                    return new Chip(
                            chipType,
                            chipDto.getValue()
                    );
                }).collect(Collectors.toList());
        convertedImgUrl = contentUnitDTO.getImgUrl();
        convertedTeaserImgUrl = contentUnitDTO.getTeaserImgUrl();
        convertedExternalUrl = contentUnitDTO.getExternalUrl();
        convertedSubtitle = contentUnitDTO.getSubtitle();
        convertedHunits = contentUnitDTO.getHunits();

        // Drawer entries are themselves content units and are mapped by calling this method
        // recursively, so nested drawers of any depth are converted the same way. The final
        // constructor argument is always null.
        return new ContentUnit(
                convertedId,
                convertedTitle,
                convertedBody,
                convertedTag,
                convertedIcons,
                convertedChips,
                convertedImgUrl,
                convertedExternalUrl,
                convertedTeaserImgUrl,
                convertedSubtitle,
                contentUnitDTO.getType(),
                contentUnitDTO.getHeader(),
                contentUnitDTO.getCurrentSession(),
                contentUnitDTO.getTotalSession(),
                contentUnitDTO.getBlocked(),
                contentUnitDTO.getStateText(),
                convertedSessionId,
                convertedHunits,
                contentUnitDTO.getClickable(),
                contentUnitDTO.getDrawer() == null ? null : contentUnitDTO.getDrawer().stream().map(this::toContentUnit).collect(Collectors.toList()),
                null);
    }
}

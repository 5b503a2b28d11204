/*
 * Provides a fixed in-code table of country and time-zone rows, each pairing a numeric id, a
 * two-letter ISO 3166 country code, a country name and a tz database zone identifier. The static
 * populateData builds a fresh array of 424 such objects on every call and returns it. Callers read
 * or change single rows through the public fields or the matching getters and setters. There are
 * no static fields, so nothing is shared between calls and the methods can be called in any order.
 */
package com.quaviren.tpsadmin.models;

import android.util.Log;

/**
 * Plain mutable holder for one row of the table. Every field is public and also has a getter and a
 * setter, so code can read or write a row either way. Nothing ties the four fields together after
 * construction: changing the country code does not change the name or the zone.
 */
public class WorldTimezone {
    /**
     * Row key within the table that populateData returns. There the values run from 1 to 424 in
     * list order, so a row's id equals its array index plus one. For example, index 0 holds id 1
     * (Afghanistan) and index 423 holds id 424 (Zimbabwe). The setter can break this link, because
     * it accepts any long, including one already used by another row.
     */
    public long id;
    /**
     * Two-letter country code. It is not unique across rows, because a country with several zones
     * repeats it. For example, "AQ" appears on ids 9 to 18 and "US" on ids 381 to 409, which is 29
     * rows. A lookup by this code can therefore match many rows, and keying a map on it keeps only
     * one zone per country.
     */
    public String country_code;
    /**
     * Display name of the country, repeated on every row that shares the same code. Some names
     * contain commas, such as "Bolivia, Plurinational State of" on id 58 and "Congo, the
     * Democratic Republic of the" on ids 127 and 128. Any comma-separated export or parse of these
     * rows has to quote or escape this field.
     */
    public String country_name;
    /**
     * Zone identifier in the tz database Area/Location form. Some identifiers have three segments,
     * such as "America/Argentina/Buenos_Aires" and "America/Kentucky/Louisville". Splitting on the
     * first slash only separates the area from the rest.
     */
    public String zone_name;

    /**
     * Stores the four arguments as given, with no checks. A null code, name or zone is accepted
     * and only surfaces when a caller dereferences the field. The argument order is id, code,
     * name, zone. Each row in populateData uses that order, so swapping the two string parameters
     * here would silently mislabel every row.
     */
    public WorldTimezone(long id, String country_code, String country_name, String zone_name) {
        // Plain field assignments: a String argument is stored by reference. This is harmless for
        // the literals used in populateData, because Java strings cannot be changed in place.
        this.id = id;
        this.country_code = country_code;
        this.country_name = country_name;
        this.zone_name = zone_name;
    }

    /**
     * Builds and returns the whole table on every call. The array initializer is evaluated each
     * time, so each call allocates one new array and 424 new row objects. A caller that edits a
     * returned row or replaces an array slot does not affect the result of the next call. A caller
     * that needs the table repeatedly, for example while filtering a list, can keep one returned
     * array rather than calling again, to avoid rebuilding all the rows.
     */
    public static WorldTimezone[] populateData()
    {
        // Writes a debug-level line to the Android log with the tag "WorldTimezone" each time the
        // table is built. The number of such lines in the log shows how often callers rebuild the
        // table.
        Log.d("WorldTimezone","Called");

        // The rows keep the order written below, which is broadly alphabetical by country name.
        // Rows for one country sit next to each other, for example Canada on ids 85 to 112. A
        // zone's area prefix does not always match the country on its row: id 35 pairs "AU" with
        // "Antarctica/Macquarie", id 164 pairs "DE" with "Europe/Busingen" and id 350 pairs "ES"
        // with "Africa/Ceuta". Filtering by country code and filtering by zone prefix therefore
        // give different sets. The name on id 2 holds a non-ASCII letter, so this source must be
        // compiled with a matching encoding.
        WorldTimezone[] tzList = new WorldTimezone[]{
                new WorldTimezone(1, "AF", "Afghanistan", "Asia/Kabul"),
                new WorldTimezone(2, "AX", "Åland Islands", "Europe/Mariehamn"),
                new WorldTimezone(3, "AL", "Albania", "Europe/Tirane"),
                new WorldTimezone(4, "DZ", "Algeria", "Africa/Algiers"),
                new WorldTimezone(5, "AS", "American Samoa", "Pacific/Pago_Pago"),
                new WorldTimezone(6, "AD", "Andorra", "Europe/Andorra"),
                new WorldTimezone(7, "AO", "Angola", "Africa/Luanda"),
                new WorldTimezone(8, "AI", "Anguilla", "America/Anguilla"),
                new WorldTimezone(9, "AQ", "Antarctica", "Antarctica/McMurdo"),
                new WorldTimezone(10, "AQ", "Antarctica", "Antarctica/Casey"),
                new WorldTimezone(11, "AQ", "Antarctica", "Antarctica/Davis"),
                new WorldTimezone(12, "AQ", "Antarctica", "Antarctica/DumontDUrville"),
                new WorldTimezone(13, "AQ", "Antarctica", "Antarctica/Mawson"),
                new WorldTimezone(14, "AQ", "Antarctica", "Antarctica/Palmer"),
                new WorldTimezone(15, "AQ", "Antarctica", "Antarctica/Rothera"),
                new WorldTimezone(16, "AQ", "Antarctica", "Antarctica/Syowa"),
                new WorldTimezone(17, "AQ", "Antarctica", "Antarctica/Troll"),
                new WorldTimezone(18, "AQ", "Antarctica", "Antarctica/Vostok"),
                new WorldTimezone(19, "AG", "Antigua and Barbuda", "America/Antigua"),
                new WorldTimezone(20, "AR", "Argentina", "America/Argentina/Buenos_Aires"),
                new WorldTimezone(21, "AR", "Argentina", "America/Argentina/Cordoba"),
                new WorldTimezone(22, "AR", "Argentina", "America/Argentina/Salta"),
                new WorldTimezone(23, "AR", "Argentina", "America/Argentina/Jujuy"),
                new WorldTimezone(24, "AR", "Argentina", "America/Argentina/Tucuman"),
                new WorldTimezone(25, "AR", "Argentina", "America/Argentina/Catamarca"),
                new WorldTimezone(26, "AR", "Argentina", "America/Argentina/La_Rioja"),
                new WorldTimezone(27, "AR", "Argentina", "America/Argentina/San_Juan"),
                new WorldTimezone(28, "AR", "Argentina", "America/Argentina/Mendoza"),
                new WorldTimezone(29, "AR", "Argentina", "America/Argentina/San_Luis"),
                new WorldTimezone(30, "AR", "Argentina", "America/Argentina/Rio_Gallegos"),
                new WorldTimezone(31, "AR", "Argentina", "America/Argentina/Ushuaia"),
                new WorldTimezone(32, "AM", "Armenia", "Asia/Yerevan"),
                new WorldTimezone(33, "AW", "Aruba", "America/Aruba"),
                new WorldTimezone(34, "AU", "Australia", "Australia/Lord_Howe"),
                new WorldTimezone(35, "AU", "Australia", "Antarctica/Macquarie"),
                new WorldTimezone(36, "AU", "Australia", "Australia/Hobart"),
                new WorldTimezone(37, "AU", "Australia", "Australia/Melbourne"),
                new WorldTimezone(38, "AU", "Australia", "Australia/Sydney"),
                new WorldTimezone(39, "AU", "Australia", "Australia/Broken_Hill"),
                new WorldTimezone(40, "AU", "Australia", "Australia/Brisbane"),
                new WorldTimezone(41, "AU", "Australia", "Australia/Lindeman"),
                new WorldTimezone(42, "AU", "Australia", "Australia/Adelaide"),
                new WorldTimezone(43, "AU", "Australia", "Australia/Darwin"),
                new WorldTimezone(44, "AU", "Australia", "Australia/Perth"),
                new WorldTimezone(45, "AU", "Australia", "Australia/Eucla"),
                new WorldTimezone(46, "AT", "Austria", "Europe/Vienna"),
                new WorldTimezone(47, "AZ", "Azerbaijan", "Asia/Baku"),
                new WorldTimezone(48, "BS", "Bahamas", "America/Nassau"),
                new WorldTimezone(49, "BH", "Bahrain", "Asia/Bahrain"),
                new WorldTimezone(50, "BD", "Bangladesh", "Asia/Dhaka"),
                new WorldTimezone(51, "BB", "Barbados", "America/Barbados"),
                new WorldTimezone(52, "BY", "Belarus", "Europe/Minsk"),
                new WorldTimezone(53, "BE", "Belgium", "Europe/Brussels"),
                new WorldTimezone(54, "BZ", "Belize", "America/Belize"),
                new WorldTimezone(55, "BJ", "Benin", "Africa/Porto-Novo"),
                new WorldTimezone(56, "BM", "Bermuda", "Atlantic/Bermuda"),
                new WorldTimezone(57, "BT", "Bhutan", "Asia/Thimphu"),
                new WorldTimezone(58, "BO", "Bolivia, Plurinational State of", "America/La_Paz"),
                new WorldTimezone(59, "BQ", "Bonaire, Sint Eustatius and Saba", "America/Kralendijk"),
                new WorldTimezone(60, "BA", "Bosnia and Herzegovina", "Europe/Sarajevo"),
                new WorldTimezone(61, "BW", "Botswana", "Africa/Gaborone"),
                new WorldTimezone(62, "BR", "Brazil", "America/Noronha"),
                new WorldTimezone(63, "BR", "Brazil", "America/Belem"),
                new WorldTimezone(64, "BR", "Brazil", "America/Fortaleza"),
                new WorldTimezone(65, "BR", "Brazil", "America/Recife"),
                new WorldTimezone(66, "BR", "Brazil", "America/Araguaina"),
                new WorldTimezone(67, "BR", "Brazil", "America/Maceio"),
                new WorldTimezone(68, "BR", "Brazil", "America/Bahia"),
                new WorldTimezone(69, "BR", "Brazil", "America/Sao_Paulo"),
                new WorldTimezone(70, "BR", "Brazil", "America/Campo_Grande"),
                new WorldTimezone(71, "BR", "Brazil", "America/Cuiaba"),
                new WorldTimezone(72, "BR", "Brazil", "America/Santarem"),
                new WorldTimezone(73, "BR", "Brazil", "America/Porto_Velho"),
                new WorldTimezone(74, "BR", "Brazil", "America/Boa_Vista"),
                new WorldTimezone(75, "BR", "Brazil", "America/Manaus"),
                new WorldTimezone(76, "BR", "Brazil", "America/Eirunepe"),
                new WorldTimezone(77, "BR", "Brazil", "America/Rio_Branco"),
                new WorldTimezone(78, "IO", "British Indian Ocean Territory", "Indian/Chagos"),
                new WorldTimezone(79, "BN", "Brunei Darussalam", "Asia/Brunei"),
                new WorldTimezone(80, "BG", "Bulgaria", "Europe/Sofia"),
                new WorldTimezone(81, "BF", "Burkina Faso", "Africa/Ouagadougou"),
                new WorldTimezone(82, "BI", "Burundi", "Africa/Bujumbura"),
                new WorldTimezone(83, "KH", "Cambodia", "Asia/Phnom_Penh"),
                new WorldTimezone(84, "CM", "Cameroon", "Africa/Douala"),
                new WorldTimezone(85, "CA", "Canada", "America/St_Johns"),
                new WorldTimezone(86, "CA", "Canada", "America/Halifax"),
                new WorldTimezone(87, "CA", "Canada", "America/Glace_Bay"),
                new WorldTimezone(88, "CA", "Canada", "America/Moncton"),
                new WorldTimezone(89, "CA", "Canada", "America/Goose_Bay"),
                new WorldTimezone(90, "CA", "Canada", "America/Blanc-Sablon"),
                new WorldTimezone(91, "CA", "Canada", "America/Toronto"),
                new WorldTimezone(92, "CA", "Canada", "America/Nipigon"),
                new WorldTimezone(93, "CA", "Canada", "America/Thunder_Bay"),
                new WorldTimezone(94, "CA", "Canada", "America/Iqaluit"),
                new WorldTimezone(95, "CA", "Canada", "America/Pangnirtung"),
                new WorldTimezone(96, "CA", "Canada", "America/Atikokan"),
                new WorldTimezone(97, "CA", "Canada", "America/Winnipeg"),
                new WorldTimezone(98, "CA", "Canada", "America/Rainy_River"),
                new WorldTimezone(99, "CA", "Canada", "America/Resolute"),
                new WorldTimezone(100, "CA", "Canada", "America/Rankin_Inlet"),
                new WorldTimezone(101, "CA", "Canada", "America/Regina"),
                new WorldTimezone(102, "CA", "Canada", "America/Swift_Current"),
                new WorldTimezone(103, "CA", "Canada", "America/Edmonton"),
                new WorldTimezone(104, "CA", "Canada", "America/Cambridge_Bay"),
                new WorldTimezone(105, "CA", "Canada", "America/Yellowknife"),
                new WorldTimezone(106, "CA", "Canada", "America/Inuvik"),
                new WorldTimezone(107, "CA", "Canada", "America/Creston"),
                new WorldTimezone(108, "CA", "Canada", "America/Dawson_Creek"),
                new WorldTimezone(109, "CA", "Canada", "America/Fort_Nelson"),
                new WorldTimezone(110, "CA", "Canada", "America/Whitehorse"),
                new WorldTimezone(111, "CA", "Canada", "America/Dawson"),
                new WorldTimezone(112, "CA", "Canada", "America/Vancouver"),
                new WorldTimezone(113, "CV", "Cape Verde", "Atlantic/Cape_Verde"),
                new WorldTimezone(114, "KY", "Cayman Islands", "America/Cayman"),
                new WorldTimezone(115, "CF", "Central African Republic", "Africa/Bangui"),
                new WorldTimezone(116, "TD", "Chad", "Africa/Ndjamena"),
                new WorldTimezone(117, "CL", "Chile", "America/Santiago"),
                new WorldTimezone(118, "CL", "Chile", "America/Punta_Arenas"),
                new WorldTimezone(119, "CL", "Chile", "Pacific/Easter"),
                new WorldTimezone(120, "CN", "China", "Asia/Shanghai"),
                new WorldTimezone(121, "CN", "China", "Asia/Urumqi"),
                new WorldTimezone(122, "CX", "Christmas Island", "Indian/Christmas"),
                new WorldTimezone(123, "CC", "Cocos (Keeling) Islands", "Indian/Cocos"),
                new WorldTimezone(124, "CO", "Colombia", "America/Bogota"),
                new WorldTimezone(125, "KM", "Comoros", "Indian/Comoro"),
                new WorldTimezone(126, "CG", "Congo", "Africa/Brazzaville"),
                new WorldTimezone(127, "CD", "Congo, the Democratic Republic of the", "Africa/Kinshasa"),
                new WorldTimezone(128, "CD", "Congo, the Democratic Republic of the", "Africa/Lubumbashi"),
                new WorldTimezone(129, "CK", "Cook Islands", "Pacific/Rarotonga"),
                new WorldTimezone(130, "CR", "Costa Rica", "America/Costa_Rica"),
                new WorldTimezone(131, "CI", "Cate Ivoire", "Africa/Abidjan"),
                new WorldTimezone(132, "HR", "Croatia", "Europe/Zagreb"),
                new WorldTimezone(133, "CU", "Cuba", "America/Havana"),
                new WorldTimezone(134, "CW", "CuraAso", "America/Curacao"),
                new WorldTimezone(135, "CY", "Cyprus", "Asia/Nicosia"),
                new WorldTimezone(136, "CY", "Cyprus", "Asia/Famagusta"),
                new WorldTimezone(137, "CZ", "Czech Republic", "Europe/Prague"),
                new WorldTimezone(138, "DK", "Denmark", "Europe/Copenhagen"),
                new WorldTimezone(139, "DJ", "Djibouti", "Africa/Djibouti"),
                new WorldTimezone(140, "DM", "Dominica", "America/Dominica"),
                new WorldTimezone(141, "DO", "Dominican Republic", "America/Santo_Domingo"),
                new WorldTimezone(142, "EC", "Ecuador", "America/Guayaquil"),
                new WorldTimezone(143, "EC", "Ecuador", "Pacific/Galapagos"),
                new WorldTimezone(144, "EG", "Egypt", "Africa/Cairo"),
                new WorldTimezone(145, "SV", "El Salvador", "America/El_Salvador"),
                new WorldTimezone(146, "GQ", "Equatorial Guinea", "Africa/Malabo"),
                new WorldTimezone(147, "ER", "Eritrea", "Africa/Asmara"),
                new WorldTimezone(148, "EE", "Estonia", "Europe/Tallinn"),
                new WorldTimezone(149, "ET", "Ethiopia", "Africa/Addis_Ababa"),
                new WorldTimezone(150, "FK", "Falkland Islands (Malvinas)", "Atlantic/Stanley"),
                new WorldTimezone(151, "FO", "Faroe Islands", "Atlantic/Faroe"),
                new WorldTimezone(152, "FJ", "Fiji", "Pacific/Fiji"),
                new WorldTimezone(153, "FI", "Finland", "Europe/Helsinki"),
                new WorldTimezone(154, "FR", "France", "Europe/Paris"),
                new WorldTimezone(155, "GF", "French Guiana", "America/Cayenne"),
                new WorldTimezone(156, "PF", "French Polynesia", "Pacific/Tahiti"),
                new WorldTimezone(157, "PF", "French Polynesia", "Pacific/Marquesas"),
                new WorldTimezone(158, "PF", "French Polynesia", "Pacific/Gambier"),
                new WorldTimezone(159, "TF", "French Southern Territories", "Indian/Kerguelen"),
                new WorldTimezone(160, "GA", "Gabon", "Africa/Libreville"),
                new WorldTimezone(161, "GM", "Gambia", "Africa/Banjul"),
                new WorldTimezone(162, "GE", "Georgia", "Asia/Tbilisi"),
                new WorldTimezone(163, "DE", "Germany", "Europe/Berlin"),
                new WorldTimezone(164, "DE", "Germany", "Europe/Busingen"),
                new WorldTimezone(165, "GH", "Ghana", "Africa/Accra"),
                new WorldTimezone(166, "GI", "Gibraltar", "Europe/Gibraltar"),
                new WorldTimezone(167, "GR", "Greece", "Europe/Athens"),
                new WorldTimezone(168, "GL", "Greenland", "America/Nuuk"),
                new WorldTimezone(169, "GL", "Greenland", "America/Danmarkshavn"),
                new WorldTimezone(170, "GL", "Greenland", "America/Scoresbysund"),
                new WorldTimezone(171, "GL", "Greenland", "America/Thule"),
                new WorldTimezone(172, "GD", "Grenada", "America/Grenada"),
                new WorldTimezone(173, "GP", "Guadeloupe", "America/Guadeloupe"),
                new WorldTimezone(174, "GU", "Guam", "Pacific/Guam"),
                new WorldTimezone(175, "GT", "Guatemala", "America/Guatemala"),
                new WorldTimezone(176, "GG", "Guernsey", "Europe/Guernsey"),
                new WorldTimezone(177, "GN", "Guinea", "Africa/Conakry"),
                new WorldTimezone(178, "GW", "Guinea-Bissau", "Africa/Bissau"),
                new WorldTimezone(179, "GY", "Guyana", "America/Guyana"),
                new WorldTimezone(180, "HT", "Haiti", "America/Port-au-Prince"),
                new WorldTimezone(181, "VA", "Holy See (Vatican City State)", "Europe/Vatican"),
                new WorldTimezone(182, "HN", "Honduras", "America/Tegucigalpa"),
                new WorldTimezone(183, "HK", "Hong Kong", "Asia/Hong_Kong"),
                new WorldTimezone(184, "HU", "Hungary", "Europe/Budapest"),
                new WorldTimezone(185, "IS", "Iceland", "Atlantic/Reykjavik"),
                new WorldTimezone(186, "IN", "India", "Asia/Kolkata"),
                new WorldTimezone(187, "ID", "Indonesia", "Asia/Jakarta"),
                new WorldTimezone(188, "ID", "Indonesia", "Asia/Pontianak"),
                new WorldTimezone(189, "ID", "Indonesia", "Asia/Makassar"),
                new WorldTimezone(190, "ID", "Indonesia", "Asia/Jayapura"),
                new WorldTimezone(191, "IR", "Iran, Islamic Republic of", "Asia/Tehran"),
                new WorldTimezone(192, "IQ", "Iraq", "Asia/Baghdad"),
                new WorldTimezone(193, "IE", "Ireland", "Europe/Dublin"),
                new WorldTimezone(194, "IM", "Isle of Man", "Europe/Isle_of_Man"),
                new WorldTimezone(195, "IL", "Israel", "Asia/Jerusalem"),
                new WorldTimezone(196, "IT", "Italy", "Europe/Rome"),
                new WorldTimezone(197, "JM", "Jamaica", "America/Jamaica"),
                new WorldTimezone(198, "JP", "Japan", "Asia/Tokyo"),
                new WorldTimezone(199, "JE", "Jersey", "Europe/Jersey"),
                new WorldTimezone(200, "JO", "Jordan", "Asia/Amman"),
                new WorldTimezone(201, "KZ", "Kazakhstan", "Asia/Almaty"),
                new WorldTimezone(202, "KZ", "Kazakhstan", "Asia/Qyzylorda"),
                new WorldTimezone(203, "KZ", "Kazakhstan", "Asia/Qostanay"),
                new WorldTimezone(204, "KZ", "Kazakhstan", "Asia/Aqtobe"),
                new WorldTimezone(205, "KZ", "Kazakhstan", "Asia/Aqtau"),
                new WorldTimezone(206, "KZ", "Kazakhstan", "Asia/Atyrau"),
                new WorldTimezone(207, "KZ", "Kazakhstan", "Asia/Oral"),
                new WorldTimezone(208, "KE", "Kenya", "Africa/Nairobi"),
                new WorldTimezone(209, "KI", "Kiribati", "Pacific/Tarawa"),
                new WorldTimezone(210, "KI", "Kiribati", "Pacific/Enderbury"),
                new WorldTimezone(211, "KI", "Kiribati", "Pacific/Kiritimati"),
                new WorldTimezone(212, "KP", "Korea, Democratic Peoples Republic of", "Asia/Pyongyang"),
                new WorldTimezone(213, "KR", "Korea, Republic of", "Asia/Seoul"),
                new WorldTimezone(214, "KW", "Kuwait", "Asia/Kuwait"),
                new WorldTimezone(215, "KG", "Kyrgyzstan", "Asia/Bishkek"),
                new WorldTimezone(216, "LA", "Lao Peoples Democratic Republic", "Asia/Vientiane"),
                new WorldTimezone(217, "LV", "Latvia", "Europe/Riga"),
                new WorldTimezone(218, "LB", "Lebanon", "Asia/Beirut"),
                new WorldTimezone(219, "LS", "Lesotho", "Africa/Maseru"),
                new WorldTimezone(220, "LR", "Liberia", "Africa/Monrovia"),
                new WorldTimezone(221, "LY", "Libya", "Africa/Tripoli"),
                new WorldTimezone(222, "LI", "Liechtenstein", "Europe/Vaduz"),
                new WorldTimezone(223, "LT", "Lithuania", "Europe/Vilnius"),
                new WorldTimezone(224, "LU", "Luxembourg", "Europe/Luxembourg"),
                new WorldTimezone(225, "MO", "Macao", "Asia/Macau"),
                new WorldTimezone(226, "MK", "Macedonia, the Former Yugoslav Republic of", "Europe/Skopje"),
                new WorldTimezone(227, "MG", "Madagascar", "Indian/Antananarivo"),
                new WorldTimezone(228, "MW", "Malawi", "Africa/Blantyre"),
                new WorldTimezone(229, "MY", "Malaysia", "Asia/Kuala_Lumpur"),
                new WorldTimezone(230, "MY", "Malaysia", "Asia/Kuching"),
                new WorldTimezone(231, "MV", "Maldives", "Indian/Maldives"),
                new WorldTimezone(232, "ML", "Mali", "Africa/Bamako"),
                new WorldTimezone(233, "MT", "Malta", "Europe/Malta"),
                new WorldTimezone(234, "MH", "Marshall Islands", "Pacific/Majuro"),
                new WorldTimezone(235, "MH", "Marshall Islands", "Pacific/Kwajalein"),
                new WorldTimezone(236, "MQ", "Martinique", "America/Martinique"),
                new WorldTimezone(237, "MR", "Mauritania", "Africa/Nouakchott"),
                new WorldTimezone(238, "MU", "Mauritius", "Indian/Mauritius"),
                new WorldTimezone(239, "YT", "Mayotte", "Indian/Mayotte"),
                new WorldTimezone(240, "MX", "Mexico", "America/Mexico_City"),
                new WorldTimezone(241, "MX", "Mexico", "America/Cancun"),
                new WorldTimezone(242, "MX", "Mexico", "America/Merida"),
                new WorldTimezone(243, "MX", "Mexico", "America/Monterrey"),
                new WorldTimezone(244, "MX", "Mexico", "America/Matamoros"),
                new WorldTimezone(245, "MX", "Mexico", "America/Mazatlan"),
                new WorldTimezone(246, "MX", "Mexico", "America/Chihuahua"),
                new WorldTimezone(247, "MX", "Mexico", "America/Ojinaga"),
                new WorldTimezone(248, "MX", "Mexico", "America/Hermosillo"),
                new WorldTimezone(249, "MX", "Mexico", "America/Tijuana"),
                new WorldTimezone(250, "MX", "Mexico", "America/Bahia_Banderas"),
                new WorldTimezone(251, "FM", "Micronesia, Federated States of", "Pacific/Chuuk"),
                new WorldTimezone(252, "FM", "Micronesia, Federated States of", "Pacific/Pohnpei"),
                new WorldTimezone(253, "FM", "Micronesia, Federated States of", "Pacific/Kosrae"),
                new WorldTimezone(254, "MD", "Moldova, Republic of", "Europe/Chisinau"),
                new WorldTimezone(255, "MC", "Monaco", "Europe/Monaco"),
                new WorldTimezone(256, "MN", "Mongolia", "Asia/Ulaanbaatar"),
                new WorldTimezone(257, "MN", "Mongolia", "Asia/Hovd"),
                new WorldTimezone(258, "MN", "Mongolia", "Asia/Choibalsan"),
                new WorldTimezone(259, "ME", "Montenegro", "Europe/Podgorica"),
                new WorldTimezone(260, "MS", "Montserrat", "America/Montserrat"),
                new WorldTimezone(261, "MA", "Morocco", "Africa/Casablanca"),
                new WorldTimezone(262, "MZ", "Mozambique", "Africa/Maputo"),
                new WorldTimezone(263, "MM", "Myanmar", "Asia/Yangon"),
                new WorldTimezone(264, "NA", "Namibia", "Africa/Windhoek"),
                new WorldTimezone(265, "NR", "Nauru", "Pacific/Nauru"),
                new WorldTimezone(266, "NP", "Nepal", "Asia/Kathmandu"),
                new WorldTimezone(267, "NL", "Netherlands", "Europe/Amsterdam"),
                new WorldTimezone(268, "NC", "New Caledonia", "Pacific/Noumea"),
                new WorldTimezone(269, "NZ", "New Zealand", "Pacific/Auckland"),
                new WorldTimezone(270, "NZ", "New Zealand", "Pacific/Chatham"),
                new WorldTimezone(271, "NI", "Nicaragua", "America/Managua"),
                new WorldTimezone(272, "NE", "Niger", "Africa/Niamey"),
                new WorldTimezone(273, "NG", "Nigeria", "Africa/Lagos"),
                new WorldTimezone(274, "NU", "Niue", "Pacific/Niue"),
                new WorldTimezone(275, "NF", "Norfolk Island", "Pacific/Norfolk"),
                new WorldTimezone(276, "MP", "Northern Mariana Islands", "Pacific/Saipan"),
                new WorldTimezone(277, "NO", "Norway", "Europe/Oslo"),
                new WorldTimezone(278, "OM", "Oman", "Asia/Muscat"),
                new WorldTimezone(279, "PK", "Pakistan", "Asia/Karachi"),
                new WorldTimezone(280, "PW", "Palau", "Pacific/Palau"),
                new WorldTimezone(281, "PS", "Palestine, State of", "Asia/Gaza"),
                new WorldTimezone(282, "PS", "Palestine, State of", "Asia/Hebron"),
                new WorldTimezone(283, "PA", "Panama", "America/Panama"),
                new WorldTimezone(284, "PG", "Papua New Guinea", "Pacific/Port_Moresby"),
                new WorldTimezone(285, "PG", "Papua New Guinea", "Pacific/Bougainville"),
                new WorldTimezone(286, "PY", "Paraguay", "America/Asuncion"),
                new WorldTimezone(287, "PE", "Peru", "America/Lima"),
                new WorldTimezone(288, "PH", "Philippines", "Asia/Manila"),
                new WorldTimezone(289, "PN", "Pitcairn", "Pacific/Pitcairn"),
                new WorldTimezone(290, "PL", "Poland", "Europe/Warsaw"),
                new WorldTimezone(291, "PT", "Portugal", "Europe/Lisbon"),
                new WorldTimezone(292, "PT", "Portugal", "Atlantic/Madeira"),
                new WorldTimezone(293, "PT", "Portugal", "Atlantic/Azores"),
                new WorldTimezone(294, "PR", "Puerto Rico", "America/Puerto_Rico"),
                new WorldTimezone(295, "QA", "Qatar", "Asia/Qatar"),
                new WorldTimezone(296, "RE", "Raunion", "Indian/Reunion"),
                new WorldTimezone(297, "RO", "Romania", "Europe/Bucharest"),
                new WorldTimezone(298, "RU", "Russian Federation", "Europe/Kaliningrad"),
                new WorldTimezone(299, "RU", "Russian Federation", "Europe/Moscow"),
                new WorldTimezone(300, "RU", "Russian Federation", "Europe/Kirov"),
                new WorldTimezone(301, "RU", "Russian Federation", "Europe/Volgograd"),
                new WorldTimezone(302, "RU", "Russian Federation", "Europe/Astrakhan"),
                new WorldTimezone(303, "RU", "Russian Federation", "Europe/Saratov"),
                new WorldTimezone(304, "RU", "Russian Federation", "Europe/Ulyanovsk"),
                new WorldTimezone(305, "RU", "Russian Federation", "Europe/Samara"),
                new WorldTimezone(306, "RU", "Russian Federation", "Asia/Yekaterinburg"),
                new WorldTimezone(307, "RU", "Russian Federation", "Asia/Omsk"),
                new WorldTimezone(308, "RU", "Russian Federation", "Asia/Novosibirsk"),
                new WorldTimezone(309, "RU", "Russian Federation", "Asia/Barnaul"),
                new WorldTimezone(310, "RU", "Russian Federation", "Asia/Tomsk"),
                new WorldTimezone(311, "RU", "Russian Federation", "Asia/Novokuznetsk"),
                new WorldTimezone(312, "RU", "Russian Federation", "Asia/Krasnoyarsk"),
                new WorldTimezone(313, "RU", "Russian Federation", "Asia/Irkutsk"),
                new WorldTimezone(314, "RU", "Russian Federation", "Asia/Chita"),
                new WorldTimezone(315, "RU", "Russian Federation", "Asia/Yakutsk"),
                new WorldTimezone(316, "RU", "Russian Federation", "Asia/Khandyga"),
                new WorldTimezone(317, "RU", "Russian Federation", "Asia/Vladivostok"),
                new WorldTimezone(318, "RU", "Russian Federation", "Asia/Ust-Nera"),
                new WorldTimezone(319, "RU", "Russian Federation", "Asia/Magadan"),
                new WorldTimezone(320, "RU", "Russian Federation", "Asia/Sakhalin"),
                new WorldTimezone(321, "RU", "Russian Federation", "Asia/Srednekolymsk"),
                new WorldTimezone(322, "RU", "Russian Federation", "Asia/Kamchatka"),
                new WorldTimezone(323, "RU", "Russian Federation", "Asia/Anadyr"),
                new WorldTimezone(324, "RW", "Rwanda", "Africa/Kigali"),
                new WorldTimezone(325, "BL", "Saint BarthAlemy", "America/St_Barthelemy"),
                new WorldTimezone(326, "SH", "Saint Helena, Ascension and Tristan da Cunha", "Atlantic/St_Helena"),
                new WorldTimezone(327, "KN", "Saint Kitts and Nevis", "America/St_Kitts"),
                new WorldTimezone(328, "LC", "Saint Lucia", "America/St_Lucia"),
                new WorldTimezone(329, "MF", "Saint Martin (French part)", "America/Marigot"),
                new WorldTimezone(330, "PM", "Saint Pierre and Miquelon", "America/Miquelon"),
                new WorldTimezone(331, "VC", "Saint Vincent and the Grenadines", "America/St_Vincent"),
                new WorldTimezone(332, "WS", "Samoa", "Pacific/Apia"),
                new WorldTimezone(333, "SM", "San Marino", "Europe/San_Marino"),
                new WorldTimezone(334, "ST", "Sao Tome and Principe", "Africa/Sao_Tome"),
                new WorldTimezone(335, "SA", "Saudi Arabia", "Asia/Riyadh"),
                new WorldTimezone(336, "SN", "Senegal", "Africa/Dakar"),
                new WorldTimezone(337, "RS", "Serbia", "Europe/Belgrade"),
                new WorldTimezone(338, "SC", "Seychelles", "Indian/Mahe"),
                new WorldTimezone(339, "SL", "Sierra Leone", "Africa/Freetown"),
                new WorldTimezone(340, "SG", "Singapore", "Asia/Singapore"),
                new WorldTimezone(341, "SX", "Sint Maarten (Dutch part)", "America/Lower_Princes"),
                new WorldTimezone(342, "SK", "Slovakia", "Europe/Bratislava"),
                new WorldTimezone(343, "SI", "Slovenia", "Europe/Ljubljana"),
                new WorldTimezone(344, "SB", "Solomon Islands", "Pacific/Guadalcanal"),
                new WorldTimezone(345, "SO", "Somalia", "Africa/Mogadishu"),
                new WorldTimezone(346, "ZA", "South Africa", "Africa/Johannesburg"),
                new WorldTimezone(347, "GS", "South Georgia and the South Sandwich Islands", "Atlantic/South_Georgia"),
                new WorldTimezone(348, "SS", "South Sudan", "Africa/Juba"),
                new WorldTimezone(349, "ES", "Spain", "Europe/Madrid"),
                new WorldTimezone(350, "ES", "Spain", "Africa/Ceuta"),
                new WorldTimezone(351, "ES", "Spain", "Atlantic/Canary"),
                new WorldTimezone(352, "LK", "Sri Lanka", "Asia/Colombo"),
                new WorldTimezone(353, "SD", "Sudan", "Africa/Khartoum"),
                new WorldTimezone(354, "SR", "Suriname", "America/Paramaribo"),
                new WorldTimezone(355, "SJ", "Svalbard and Jan Mayen", "Arctic/Longyearbyen"),
                new WorldTimezone(356, "SZ", "Swaziland", "Africa/Mbabane"),
                new WorldTimezone(357, "SE", "Sweden", "Europe/Stockholm"),
                new WorldTimezone(358, "CH", "Switzerland", "Europe/Zurich"),
                new WorldTimezone(359, "SY", "Syrian Arab Republic", "Asia/Damascus"),
                new WorldTimezone(360, "TW", "Taiwan, Province of China", "Asia/Taipei"),
                new WorldTimezone(361, "TJ", "Tajikistan", "Asia/Dushanbe"),
                new WorldTimezone(362, "TZ", "Tanzania, United Republic of", "Africa/Dar_es_Salaam"),
                new WorldTimezone(363, "TH", "Thailand", "Asia/Bangkok"),
                new WorldTimezone(364, "TL", "Timor-Leste", "Asia/Dili"),
                new WorldTimezone(365, "TG", "Togo", "Africa/Lome"),
                new WorldTimezone(366, "TK", "Tokelau", "Pacific/Fakaofo"),
                new WorldTimezone(367, "TO", "Tonga", "Pacific/Tongatapu"),
                new WorldTimezone(368, "TT", "Trinidad and Tobago", "America/Port_of_Spain"),
                new WorldTimezone(369, "TN", "Tunisia", "Africa/Tunis"),
                new WorldTimezone(370, "TR", "Turkey", "Europe/Istanbul"),
                new WorldTimezone(371, "TM", "Turkmenistan", "Asia/Ashgabat"),
                new WorldTimezone(372, "TC", "Turks and Caicos Islands", "America/Grand_Turk"),
                new WorldTimezone(373, "TV", "Tuvalu", "Pacific/Funafuti"),
                new WorldTimezone(374, "UG", "Uganda", "Africa/Kampala"),
                new WorldTimezone(375, "UA", "Ukraine", "Europe/Simferopol"),
                new WorldTimezone(376, "UA", "Ukraine", "Europe/Kiev"),
                new WorldTimezone(377, "UA", "Ukraine", "Europe/Uzhgorod"),
                new WorldTimezone(378, "UA", "Ukraine", "Europe/Zaporozhye"),
                new WorldTimezone(379, "AE", "United Arab Emirates", "Asia/Dubai"),
                new WorldTimezone(380, "GB", "United Kingdom", "Europe/London"),
                new WorldTimezone(381, "US", "United States", "America/New_York"),
                new WorldTimezone(382, "US", "United States", "America/Detroit"),
                new WorldTimezone(383, "US", "United States", "America/Kentucky/Louisville"),
                new WorldTimezone(384, "US", "United States", "America/Kentucky/Monticello"),
                new WorldTimezone(385, "US", "United States", "America/Indiana/Indianapolis"),
                new WorldTimezone(386, "US", "United States", "America/Indiana/Vincennes"),
                new WorldTimezone(387, "US", "United States", "America/Indiana/Winamac"),
                new WorldTimezone(388, "US", "United States", "America/Indiana/Marengo"),
                new WorldTimezone(389, "US", "United States", "America/Indiana/Petersburg"),
                new WorldTimezone(390, "US", "United States", "America/Indiana/Vevay"),
                new WorldTimezone(391, "US", "United States", "America/Chicago"),
                new WorldTimezone(392, "US", "United States", "America/Indiana/Tell_City"),
                new WorldTimezone(393, "US", "United States", "America/Indiana/Knox"),
                new WorldTimezone(394, "US", "United States", "America/Menominee"),
                new WorldTimezone(395, "US", "United States", "America/North_Dakota/Center"),
                new WorldTimezone(396, "US", "United States", "America/North_Dakota/New_Salem"),
                new WorldTimezone(397, "US", "United States", "America/North_Dakota/Beulah"),
                new WorldTimezone(398, "US", "United States", "America/Denver"),
                new WorldTimezone(399, "US", "United States", "America/Boise"),
                new WorldTimezone(400, "US", "United States", "America/Phoenix"),
                new WorldTimezone(401, "US", "United States", "America/Los_Angeles"),
                new WorldTimezone(402, "US", "United States", "America/Anchorage"),
                new WorldTimezone(403, "US", "United States", "America/Juneau"),
                new WorldTimezone(404, "US", "United States", "America/Sitka"),
                new WorldTimezone(405, "US", "United States", "America/Metlakatla"),
                new WorldTimezone(406, "US", "United States", "America/Yakutat"),
                new WorldTimezone(407, "US", "United States", "America/Nome"),
                new WorldTimezone(408, "US", "United States", "America/Adak"),
                new WorldTimezone(409, "US", "United States", "Pacific/Honolulu"),
                new WorldTimezone(410, "UM", "United States Minor Outlying Islands", "Pacific/Midway"),
                new WorldTimezone(411, "UM", "United States Minor Outlying Islands", "Pacific/Wake"),
                new WorldTimezone(412, "UY", "Uruguay", "America/Montevideo"),
                new WorldTimezone(413, "UZ", "Uzbekistan", "Asia/Samarkand"),
                new WorldTimezone(414, "UZ", "Uzbekistan", "Asia/Tashkent"),
                new WorldTimezone(415, "VU", "Vanuatu", "Pacific/Efate"),
                new WorldTimezone(416, "VE", "Venezuela, Bolivarian Republic of", "America/Caracas"),
                new WorldTimezone(417, "VN", "Viet Nam", "Asia/Ho_Chi_Minh"),
                new WorldTimezone(418, "VG", "Virgin Islands, British", "America/Tortola"),
                new WorldTimezone(419, "VI", "Virgin Islands, U.S.", "America/St_Thomas"),
                new WorldTimezone(420, "WF", "Wallis and Futuna", "Pacific/Wallis"),
                new WorldTimezone(421, "EH", "Western Sahara", "Africa/El_Aaiun"),
                new WorldTimezone(422, "YE", "Yemen", "Asia/Aden"),
                new WorldTimezone(423, "ZM", "Zambia", "Africa/Lusaka"),
                new WorldTimezone(424, "ZW", "Zimbabwe", "Africa/Harare")
        };

        // Returns the new array directly. The caller owns it and may sort, filter or change it.
        // Sorting it in place breaks the index-equals-id-minus-one relation noted for the id
        // field, though each row's own id stays the same.
        return tzList;
    }

    /**
     * Returns the stored code as is, with no case change and no null check. Because several rows
     * share a code, comparing this value against a chosen code selects every zone of that country.
     * For example, "MX" gives the eleven rows with ids 240 to 250.
     */
    public String getCountry_code() {
        return country_code;
    }

    /**
     * Returns the name exactly as stored in the row, commas included. It does not look the name up
     * from the code, so two rows with the same code could differ here if a setter has changed one
     * of them.
     */
    public String getCountry_name() {
        return country_name;
    }

    /**
     * Returns the row key. In a freshly built table this is one more than the row's array index,
     * so id 381 ("America/New_York") sits at index 380.
     */
    public long getId() { return id; }

    /**
     * Returns the zone identifier string unchanged. Whether it names a zone known to the device's
     * time-zone data is not checked anywhere in this class.
     */
    public String getZone_name() {
        return zone_name;
    }

    /**
     * Replaces the code on this one row only. Other rows of the same country keep the old value,
     * so code that groups rows by country code may split them after a change here.
     */
    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * Replaces the display name on this row only. Other rows that share the country code are not
     * updated to match.
     */
    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Overwrites the key with any long value. Nothing checks for duplicates or keeps the ids in
     * sequence with array positions.
     */
    public void setId(long id) { this.id = id; }

    /**
     * Replaces the zone identifier with no format or validity check. The new value does not need
     * to match the country code on the row.
     */
    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
}

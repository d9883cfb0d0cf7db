/*
 * Maps an integer code to a 64-bit mask through one large switch. The method keeps no state beyond
 * a single local, so its result depends only on the argument and calls can come in any order. Most
 * labelled codes return a fixed literal at once, and a long block of codes shares a zero result. A
 * few codes leave the switch through break and return the local mask, which starts at 1792 and is
 * changed only for 655379. Any code with no label, such as zero or any negative value, which match
 * no literal label, goes to the default and gets 67585.
 */
package app.mlite;

/**
 * Subclass of CodeMaskLookup that holds no fields and keeps the whole table in code, so all of its
 * behaviour runs through maskFor.
 */
public final class CodeMaskTable extends CodeMaskLookup {
  /**
   * Finds the mask for code by exact int equality against the case labels. Java rejects duplicate
   * case constants, so each label value maps to exactly one result. For example, 196627 returns
   * 65536, 464702 returns 1792, 655379 returns 2165521, and 1, which has no label, returns 67585.
   */
  @Override public final long maskFor(int code) {
    // Starting value of the result, read only on the break paths. It yields 1792 for 464702,
    // 469226, 39583748, 472192 and 472409, while 655379 overwrites it before it is read.
    long mask = 1792L;
    // Matching depends only on a label's value, never on its position. Position matters only where
    // statements fall through, so label groups share one return, and the default sits mid-switch
    // yet is chosen only when nothing matches. A code one away from a listed value, such as 196610
    // between 196609 and 196611, has no label and gets the default.
    switch (code) {
      // Every label from here down to the shared return falls through to one statement that yields
      // zero. Listing a code in this block is enough to give it a zero mask, but the new value
      // must not already appear anywhere else in the switch, or the class will not compile.
      case 196609:
      case 404703:
      case 406001:
      case 458775:
      case 458815:
      case 458826:
      case 458828:
      case 464420:
      case 465382:
      case 466093:
      case 468273:
      case 468333:
      case 470237:
      case 655525:
      case 655557:
      case 655562:
      case 655572:
      case 655605:
      case 655631:
      case 655648:
      case 655649:
      case 655650:
      case 655653:
      case 658253:
      case 659237:
      case 659856:
      case 662369:
      case 662624:
      case 662895:
      case 666237:
      case 922793:
      case 923247:
      case 929927:
      case 1572868:
      case 1572885:
      case 1900583:
      case 1900592:
      case 1900593:
      case 1900612:
      case 1900613:
      case 1900626:
      case 1912199:
      case 2097249:
      case 2102327:
      case 2105217:
      case 2106851:
      case 2106994:
      case 2108977:
      case 2110160:
      case 2111446:
      case 2113281:
      case 2296873:
      case 2308284:
      case 3080225:
      case 3211335:
      case 3211336:
      case 3211337:
      case 3211338:
      case 3211339:
      case 3488075:
      case 3488631:
      case 3997700:
      case 3997719:
      case 3997720:
      case 3997726:
      case 3997727:
      case 4456459:
      case 5505047:
      case 5505076:
      case 5505198:
      case 5505223:
      case 5505225:
      case 5505226:
      case 5505228:
      case 5505231:
      case 5505232:
      case 5505233:
      case 5507479:
      case 5509037:
      case 5509469:
      case 5510782:
      case 5511668:
      case 5513447:
      case 5516434:
      case 5516800:
      case 5518467:
      case 5537534:
      case 7551657:
      case 7995395:
      case 8126465:
      case 8126489:
      case 8126512:
      case 8126518:
      case 8126523:
      case 8137900:
      case 9240604:
      case 9240667:
      case 9910626:
      case 10223620:
      case 10223633:
      case 10223634:
      case 10223637:
      case 10223638:
      case 10223639:
      case 11075602:
      case 11075609:
      case 11075651:
      case 11075652:
      case 11080059:
      case 11285187:
      case 11337734:
      case 11927634:
      case 11927654:
      case 11927655:
      case 11927656:
      case 11927657:
      case 11927658:
      case 11928776:
      case 11930212:
      case 12451870:
      case 12459797:
      case 12582922:
      case 12582923:
      case 12845107:
      case 12845111:
      case 12849545:
      case 12850148:
      case 12850399:
      case 12852289:
      case 12853312:
      case 12854073:
      case 12854656:
      case 12855080:
      case 12856407:
      case 12856427:
      case 12856509:
      case 12856613:
      case 12857172:
      case 12860348:
      case 13118654:
      case 13238323:
      case 13238365:
      case 13238377:
      case 13238393:
      case 13240895:
      case 13241132:
      case 13255637:
      case 13831515:
      case 14553642:
      case 14554143:
      case 14876673:
      case 14876674:
      case 14876679:
      case 14878766:
      case 15007747:
      case 15269908:
      case 15349278:
      case 16000932:
      case 16252929:
      case 16252930:
      case 16252938:
      case 16252939:
      case 16252953:
      case 16252972:
      case 16252973:
      case 16252974:
      case 16252975:
      case 16252977:
      case 16252978:
      case 16252979:
      case 16252980:
      case 16252981:
      case 16252982:
      case 16255329:
      case 16256049:
      case 16256969:
      case 16259578:
      case 16260392:
      case 16263317:
      case 16268883:
      case 16268901:
      case 16269188:
      case 16318492:
      case 16318524:
      case 16318548:
      case 16318549:
      case 16318550:
      case 16318556:
      case 16318567:
      case 16318576:
      case 16318577:
      case 16318580:
      case 16318587:
      case 16321889:
      case 16324350:
      case 16328274:
      case 16332889:
      case 16334657:
      case 16340236:
      case 16920643:
      // This label is a compile-time constant from android.R.drawable rather than a literal, so
      // its value comes from the Android platform the class is built against. It must still differ
      // from every other label in the switch.
      case android.R.drawable.arrow_up_float:
      case 17446652:
      case 17629202:
      case 17629207:
      case 17631795:
      case 17635885:
      case 17638221:
      case 17825797:
      case 17825798:
      case 17839432:
      case 17956869:
      case 17961302:
      case 17967228:
      case 18949957:
      case 18953163:
      case 19146604:
      case 19146636:
      case 19152862:
      case 19595267:
      case 19660808:
      case 19660815:
      case 19660816:
      case 19660817:
      case 19660819:
      case 19660825:
      case 19660826:
      case 19660851:
      case 19726337:
      case 19726338:
      case 19726339:
      case 19726342:
      case 19726343:
      case 19988481:
      case 20585629:
      case 21299203:
      case 21299208:
      case 21299211:
      case 21303865:
      case 21313612:
      case 21364742:
      case 21364745:
      case 21364753:
      case 21364754:
      case 22151185:
      case 22151186:
      case 22155492:
      case 22347777:
      case 22347778:
      case 22347779:
      case 22347780:
      case 22347781:
      case 22347783:
      case 22413315:
      case 23273330:
      case 23281173:
      case 23410213:
      case 23478269:
      case 23592964:
      case 23592965:
      case 23592967:
      case 23592968:
      case 23592969:
      case 23592972:
      case 23592973:
      case 23592976:
      case 23592978:
      case 23592980:
      case 23592982:
      case 23592986:
      case 23592991:
      case 23593973:
      case 23594329:
      case 23594431:
      case 23594667:
      case 23599577:
      case 23602404:
      case 23604484:
      case 23605317:
      case 23607787:
      case 23608459:
      case 23614405:
      case 23789572:
      case 23789574:
      case 23789575:
      case 24444931:
      case 24461564:
      case 24772609:
      case 24772610:
      case 24772611:
      case 24785848:
      case 25165831:
      case 25821186:
      case 26021685:
      case 26032816:
      case 26427217:
      case 26618813:
      case 26738689:
      case 26738690:
      case 26738691:
      case 26738692:
      case 26738705:
      case 27197441:
      case 27328513:
      case 27328520:
      case 27787270:
      case 27787271:
      case 27787272:
      case 27787276:
      case 27791744:
      case 27792138:
      case 27799150:
      case 27803336:
      case 28180481:
      case 28180482:
      case 28447843:
      case 29047276:
      case 29753345:
      case 30277634:
      case 30277637:
      case 30279694:
      case 30474248:
      case 30474250:
      case 30474253:
      case 30539780:
      case 30539798:
      case 30539801:
      case 30545646:
      case 30547628:
      case 30552700:
      case 30554356:
      case 31528796:
      case 31653894:
      case 31784970:
      case 31784971:
      case 31784973:
      case 31784994:
      case 31784996:
      case 31789744:
      case 31790220:
      case 31792011:
      case 32114285:
      case 32114510:
      case 32114569:
      case 32115163:
      case 32117114:
      case 32117126:
      case 32117209:
      case 32117663:
      case 32118506:
      case 32122339:
      case 32122828:
      case 32124101:
      case 32124508:
      case 32124860:
      case 32124965:
      case 32124971:
      case 32125923:
      case 32127793:
      case 32312156:
      case 32325527:
      case 32905824:
      case 32964622:
      case 33357825:
      case 33883894:
      case 33947649:
      case 33953957:
      case 33957396:
      case 33957707:
      case 34209796:
      case 34209799:
      case 34209801:
      case 34209829:
      case 34211052:
      case 34213779:
      case 34215597:
      case 34216358:
      case 34218240:
      case 34218314:
      case 34219578:
      case 34420479:
      case 34668546:
      case 35913732:
      case 35979266:
      case 35979270:
      case 35979271:
      case 35979272:
      case 35987642:
      case 36241428:
      case 36241429:
      case 36241434:
      case 36712094:
      case 36831234:
      case 36896774:
      case 36896778:
      case 36896780:
      case 37355525:
      case 37369682:
      case 37617665:
      case 37617666:
      case 37617669:
      case 37617674:
      case 37617676:
      case 37617678:
      case 37617679:
      case 37617680:
      case 37617681:
      case 37617682:
      case 37617683:
      case 37617684:
      case 37617685:
      case 37617686:
      case 37617687:
      case 37617688:
      case 37617689:
      case 37617690:
      case 37617691:
      case 37617692:
      case 37617693:
      case 37617694:
      case 37617695:
      case 37748738:
      case 38207491:
      case 38207492:
      case 38215573:
      case 38220280:
      case 38797316:
      case 39124993:
      case 39124994:
      case 39124995:
      case 39124996:
      case 39130588:
      case 39137013:
      case 39583749:
      case 39583750:
      case 39583751:
      case 39583752:
      case 39583753:
      case 39583755:
      case 39583756:
      case 39583757:
      case 39583758:
      case 39649283:
      case 39722231:
      case 40173570:
      case 40173571:
      case 40173575:
      case 41156611:
      case 41164813:
      case 41167730:
      case 41680900:
      case 42405403:
      case 42406132:
      case 42417878:
      case 42663938:
      case 42795009:
      case 42803437:
      case 43515905:
      case 43515906:
      case 43515907:
      case 43515908:
      case 43923087:
      case 44236801:
      case 44236802:
      case 44236803:
      case 44372399:
      case 44374549:
      case 44376563:
      case 44380521:
      case 44826629:
      case 46006274:
      case 46016532:
      case 46333953:
      case 46540184:
      case 47120386:
      case 47120387:
      case 47120388:
      case 47120389:
      case 47120390:
      case 47251458:
      case 47251459:
      case 47251464:
      case 47255760:
      case 47255976:
      case 47255994:
      case 47258804:
      case 47266301:
      case 47266865:
      case 47513604:
      case 47515225:
      case 47644673:
      case 47650251:
      case 47655768:
      case 48889857:
      case 48955393:
      case 49545218:
      case 49807361:
      case 49812874:
      case 50806664:
      case 51314689:
      case 51511297:
      case 51576833:
      case 51576834:
      case 51576835:
      case 51576836:
      case 51576837:
      case 51576838:
      case 51707905:
      case 51707907:
      case 51707910:
      case 51707911:
      case 51911212:
      case 51912311:
      case 51970049:
      case 51970050:
      case 51970051:
      case 51970052:
      case 51970053:
      case 51970054:
      case 51970055:
      case 53084161:
      case 53346314:
      case 53346315:
      case 53350894:
      case 53411841:
      case 53673985:
      case 54067201:
      case 54263815:
      case 55057822:
      case 55063668:
      case 55115778:
      case 55115781:
      case 55115789:
      case 55115790:
      case 55115791:
      case 55116919:
      case 55117702:
      case 55117724:
      case 55118725:
      case 55124276:
      case 55126196:
      case 55128485:
      case 55128643:
      case 55129714:
      case 55130310:
      case 55130546:
      case 55131658:
      case 55131679:
      case 55181313:
      case 55393073:
      case 55778133:
      case 55782995:
      case 56492033:
      case 56492034:
      case 57024644:
      case 57081857:
      case 57081858:
      case 57081859:
      case 57081860:
      case 57081861:
      case 57683624:
      case 57810661:
      case 57818457:
      case 58458115:
      case 58523652:
      case 59647136:
      case 59707154:
      case 59708352:
      case 59712361:
      case 60293121:
      case 60490760:
      case 60491234:
      case 60491570:
      case 60492597:
      case 60493677:
      case 60495234:
      case 60496000:
      case 60496938:
      case 60497832:
      case 60500083:
      case 60500227:
      case 60502402:
      case 60502903:
      case 60504098:
      case 60751873:
      case 60751874:
      case 60751875:
      case 60751876:
      case 60751877:
      case 60751878:
      case 60882945:
      case 60882946:
      case 60882947:
      case 60882948:
      case 60882949:
      case 60882950:
      case 60882951:
      case 60882952:
      case 60950170:
      case 60956249:
      case 60963987:
      case 61014017:
      case 61341697:
      case 61673387:
      case 61683940:
      case 61931523:
      case 61935296:
      case 61939298:
      case 62717954:
      case 64296835:
      case 64421889:
      case 64421890:
      case 64421891:
      case 78580320:
      case 82778176:
      case 83365681:
      case 91358261:
      case 91372485:
      case 94374812:
      case 94379032:
      case 94385311:
      case 97592892:
      case 97593564:
      case 102509209:
      case 112593162:
      case 112601624:
      case 113904119:
      case 130030546:
      case 152178372:
      case 152179358:
      case 152181621:
      case 152182764:
      case 152183673:
      case 152183782:
      case 152185158:
      case 152187262:
      case 152189941:
      case 159785008:
      case 167512032:
      case 167514875:
      case 167521005:
      case 167525043:
      case 167525674:
      case 183767196:
      case 209979636:
      case 209989735:
      case 214119546:
      case 221784362:
      case 232726078:
      case 238754614:
      case 240131259:
      case 241568984:
      case 248448614:
      case 248451991:
      case 252381228:
      case 252384139:
      case 252384332:
      case 252385296:
      case 252385504:
      case 252386349:
      case 252386402:
      case 252386934:
      case 252387677:
      case 252389134:
      case 252390964:
      case 252393264:
      case 252393369:
      case 273481729:
      case 282147745:
      case 303960177:
      case 338823583:
      case 348132017:
      case 351543111:
      case 361367857:
      case 382015128:
      case 392106711:
      case 402398226:
      case 442436789:
      case 448137308:
      case 448137570:
      case 448137762:
      case 448148861:
      case 448149939:
      case 448151194:
      case 448151300:
      case 505943413:
      case 505948436:
      case 518208352:
      case 539624923:
      case 539637512:
      case 544415801:
      case 572861632:
      case 582421627:
      case 582429403:
      case 582430306:
      case 582430663:
      case 582430754:
      case 594090570:
      case 594095382:
      case 619057579:
      case 628497193:
      case 655386400:
      case 658060488:
      case 658310259:
      case 658312030:
      case 658314754:
      case 659103310:
      case 659107431:
      case 673195596:
      case 673782200:
      case 673788184:
      case 681327365:
      case 685187852:
      case 688924705:
      case 688926599:
      case 689639794:
      case 691813340:
      case 701959767:
      case 701967606:
      case 703926783:
      case 703934026:
      case 716966485:
      case 716966647:
      case 716970587:
      case 716979633:
      case 719983200:
      case 725160706:
      case 725614593:
      case 754263613:
      case 755303525:
      case 767833611:
      case 767835980:
      case 773259264:
      case 787688080:
      case 787688181:
      case 804270274:
      case 806628584:
      case 815468181:
      case 841618442:
      case 857801778:
      case 857802969:
      case 857803267:
      case 857805867:
      case 857807165:
      case 857808598:
      case 857809056:
      case 857809098:
      case 857814189:
      case 869733070:
      case 869735433:
      case 874076815:
      case 874083575:
      case 879959707:
      case 879960005:
      case 879960270:
      case 879961314:
      case 891686230:
      case 918824910:
      case 928068722:
      case 928069829:
      case 941885024:
      case 944124250:
      case 969282628:
      case 969287086:
      case 987104250:
      case 987105325:
      case 987105778:
      case 987107036:
      case 987107107:
      case 987107859:
      case 987109656:
      case 987110118:
      case 987111426:
      case 987112165:
      case 987112390:
      case 987113824:
      case 987115291:
      case 987115605:
      case 987115762:
      case 992747273:
      case 1010107390:
      case 1015152641:
      case 1035671155:
      case 1040596845:
      case 1041956865:
      case 1041956866:
      case 1041956867:
      case 1041956868:
      case 1041956869:
      case 1041956870:
      case 1041956871:
      case 1042615780:
      case 1050290325:
      case 1050296012:
      case 1051527711:
      case 1051536219:
      case 1054541954:
      case 1054547339:
      case 1054554963:
      case 1054558939:
      case 1063783100:
      case 1063796217:
        // Zero result for the whole block above; this path returns directly and never reads the
        // local mask.
        return 0L;
      // Results can exceed the int range, which is why maskFor returns long. This literal is far
      // above 2^32 and needs its L suffix to compile at all.
      case 196611: return 281474976579551L;
      case 196627: return 65536L;
      // Two codes share this result. 4294967296 is 2^32, the smallest value that does not fit in
      // 32 bits, so casting it to int would give 0.
      case 196628: case 196636: return 4294967296L;
      case 196632: return 67108864L;
      // Thirteen codes across these three lines share the 512 result. Only membership in the list
      // matters, not where a code sits in it.
      case 196668: case 655510: case 7864321: case 9699343: case 13238350:
      case 13238383: case 31457281: case 31457282: case 31457283: case 31457285:
      case 39256065: case 39256067: case 39256068: return 512L;
      // Three codes share 272630528, and 2293785 sits here far from its numeric neighbours;
      // grouping is by result, not by code range.
      case 393261: case 393262: case 2293785: return 272630528L;
      case 393268: return 268435842L;
      case 393269: return 268435968L;
      case 393270: return 268435586L;
      case 416215: return 268435714L;
      case 458795: return 832L;
      case 458803: return 274800465L;
      case 458804: return 276826881L;
      case 458811: return 9183065L;
      case 458816: return 524354L;
      case 458817: return 8396609L;
      // these keep the initial mask
      case 464702: case 469226: case 39583748:
        // Leaving the switch here skips the default, so the method returns the local mask, still
        // 1792 for these codes.
        break;
      // This is the only case that assigns the local mask. It has no break or return, so execution
      // continues into the next group's labels and their test.
      case 655379:
        // Set before falling through, so the shared break below returns 2165521 for this code, the
        // same value 20840449 returns directly.
        mask = 2165521L;
      // Reached in two ways: by matching 472192 or 472409 directly, with mask still 1792, or by
      // falling through from 655379 with mask set to 2165521.
      case 472192: case 472409:
        // mask is assigned only at its declaration and for 655379, so on both routes it is 1792 or
        // 2165521, neither equal to -1. The break is taken and the method returns that value,
        // which means the default below is entered only by codes that match no label.
        if (mask != -1L) {
          break;
        }
      // codes without an entry
      default:
        // The return here stops the default from running on into the 655382 case written below it.
        return 67585L;
      // Explicit cases resume after the default. Each returns its literal at once, so none of them
      // reads or changes the local mask.
      case 655382: return 6363921L;
      case 655410: case 655425: return 71681L;
      case 655546: return 268435713L;
      // Another result above 2^32, like 8594129408 and 2199023255553 below; narrowing any of them
      // to int would lose their high bits.
      case 655555: return 8862564928L;
      case 655558: return 8594129408L;
      case 655566: return 2199023255553L;
      // Ten codes share 256, a single power of two, whereas many other results in the table
      // combine several bits.
      case 917543: case 2097193: case 7864366: case 23396353: case 32964610:
      case 32964616: case 43450369: case 61669377: case 61669378:
      case 61669379: return 256L;
      case 917547: return 4195088L;
      case 917551: case 3735587: return 4194304L;
      case 917554: return 268438288L;
      case 917555: return 301992720L;
      case 1245343: return 273220352L;
      case 1245349: return 82688L;
      // Six codes from widely separated ranges share 67649. Grouping is by result, so a new code
      // with this mask can simply be added to the list.
      case 1900547: case 1900566: case 3997707: case 3997722: case 23068673:
      case 44826633: return 67649L;
      case 1900558: case 2293778: return 4195072L;
      // One of the largest results in the table. It needs the long return type, as do 3473442,
      // 3997703 and 11075648 further down.
      case 1900577: return 281475251521503L;
      case 1900605: return 76369L;
      case 1900611: case 13240890: case 23592966: case 23592977: return 138L;
      // Twelve codes across three lines share 64.
      case 1900615: case 13238307: case 13238346: case 13238347: case 14558945:
      case 15990789: case 16278579: case 23068674: case 24444932: case 24458555:
      case 41943041: case 41943043: return 64L;
      case 1900619: case 1900620: return 849L;
      case 2097182: return 4263839L;
      case 2097191: case 2097195: case 2097197: case 2097198: case 2097199:
      case 2097200: return 33537L;
      case 2097203: return 8863168411L;
      // Nineteen codes share 268435456, which is 2^28; it is still within int range, unlike the
      // 2^32 result above.
      case 2097210: case 2097211: case 2097213: case 2097217: case 2097239:
      case 2097259: case 2099233: case 2103164: case 4063240: case 7864352:
      case 7864353: case 7864357: case 7864369: case 15597575: case 15597576:
      case 37027841: case 37027843: case 40566789: case 47251462: return 268435456L;
      case 2097231: return 269352927L;
      case 2097236: case 2097251: return 917471L;
      case 2097241: case 12845106: case 13238306: return 524289L;
      case 2097254: return 268959809L;
      // Seven codes share 68369.
      case 2621445: case 5505034: case 7798828: case 11272207: case 25165827:
      case 33292290: case 34537473: return 68369L;
      case 2621447: return 268436250L;
      case 3080198: return 4266753L;
      case 3080214: return 268438017L;
      case 3080219: case 11075615: return 2097152L;
      case 3211329: return 33569561L;
      // Sixteen codes share 33556480, fourteen of them from the 38469633–38469647 run, which skips
      // 38469634 and 38469636. Those two have no label and get the default.
      case 3211330: case 38469633: case 38469635: case 38469637: case 38469638:
      case 38469639: case 38469640: case 38469641: case 38469642: case 38469643:
      case 38469644: case 38469645: case 38469646: case 38469647: case 38477987:
      case 38484667: return 33556480L;
      case 3473426: return 67807L;
      case 3473442: return 8998882184L;
      case 3473455: return 12481L;
      case 3473460: return 13325L;
      case 3473466: return 16529L;
      case 3473469: return 12289L;
      case 3473475: return 9L;
      case 3735560: return 4194880L;
      case 3735577: return 4194816L;
      case 3735607: return 72529L;
      // Of three adjacent codes, only 3997703 needs more than 32 bits; 3997704 and 3997705 stay
      // within int range.
      case 3997703: return 4431372049L;
      case 3997704: return 136403729L;
      case 3997705: return 136403201L;
      case 4063234: return 272629760L;
      case 5505026: case 5505028: case 5505032: case 344075179: return 68433L;
      case 5505027: return 4295036689L;
      case 5505175: return 66320L;
      case 5505220: case 21364741: return 784L;
      case 5511614: return 3905L;
      // 274877906944 is 2^38, a single bit above the int range.
      case 7745394: return 274877906944L;
      case 7864337: return 5185L;
      case 7864348: return 270533120L;
      case 7864351: return 270533376L;
      case 9699329: return 31L;
      case 9895944: return 93L;
      case 10223627: return 524673L;
      case 10420333: return 134219776L;
      case 11075593: return 2165505L;
      case 11075648: return 4567604099L;
      case 11075655: return 268438411L;
      case 11099253: return 268438273L;
      case 11337741: return 1610678789L;
      case 11337743: return 521L;
      // Eight codes share 159, including a pair from the 13238xxx range, most of whose codes are
      // listed elsewhere.
      case 11730949: case 11730950: case 11730957: case 11730958: case 13238293:
      case 13238297: case 26017793: case 27394049: return 159L;
      case 11927569: return 4260738L;
      case 11927571: return 4260626L;
      case 11927581: return 66048L;
      case 12845059: case 12845081: return 65792L;
      case 12845066: case 12845071: return 589824L;
      case 12845114: return 524288L;
      case 13238299: return 134496159L;
      case 13238320: return 2097311L;
      case 13238375: return 2176L;
      case 13238382: return 576L;
      case 13369352: return 1879052243L;
      case 13565974: return 268435984L;
      case 14563746: case 14570292: case 14570820: return 280019L;
      case 14876675: return 80L;
      case 15335435: return 66463L;
      case 15990790: return 194L;
      case 16252968: return 262145L;
      // Returns the same value as the default, but through its own label, so changing the default
      // result would leave this code at 67585.
      case 16318519: return 67585L;
      // The second android.R.drawable constant used as a label; together with six literal codes it
      // returns 769.
      case android.R.drawable.alert_light_frame: case 31784961: case 31784962:
      case 31784964: case 31784972: case 31784974: case 31784979: return 769L;
      case 17629194: case 17629195: return 768L;
      case 19660846: return 12L;
      case 19791876: return 3930L;
      case 20840449: return 2165521L;
      case 20840451: return 8864733969L;
      case 20852906: return 8858371840L;
      case 21371299: case 56557569: return 8L;
      case 22151171: return 275268484L;
      case 22151176: return 540672L;
      case 23592961: return 66305L;
      case 24444929: return 805381912L;
      case 25231362: case 25231366: return 72465L;
      case 25952257: return 67661L;
      case 26017794: return 273154816L;
      // Five codes share the result 1, the smallest nonzero mask in the table.
      case 26804237: case 35520513: case 40173569: case 974456048:
      case 974460658: return 1L;
      case 27394050: return 272630016L;
      case 29032449: return 4198401L;
      case 29032450: case 47251468: case 47256934: return 1930L;
      case 29687809: return 546435L;
      case 29687810: return 545411L;
      case 30539799: return 268438297L;
      // Six codes from the 31653909–31653915 run share 2049. 31653911 is not listed and falls to
      // the default, and 31653894 returns zero from the first block.
      case 31653909: case 31653910: case 31653912: case 31653913: case 31653914:
      case 31653915: return 2049L;
      case 32964609: return 8858449424L;
      case 32964612: return 8589934592L;
      case 34930689: return 143L;
      case 35454978: return 2052L;
      case 35520514: return 541059L;
      case 35520515: return 540801L;
      case 37617673: return 5121L;
      case 39845889: return 4567686941L;
      case 39845890: return 4299249421L;
      case 39845891: return 4567684877L;
      case 42205185: return 68499291L;
      case 42663937: return 4398046515201L;
      // Twelve codes share 2048, eleven from the 42991628–42991641 run, where the unlisted values
      // in that span get the default.
      case 42991628: case 42991629: case 42991631: case 42991633: case 42991635:
      case 42991636: case 42991637: case 42991638: case 42991639: case 42991640:
      case 42991641: case 834742457: return 2048L;
      case 44564481: return 2881L;
      case 44826632: return 33620033L;
      case 47251470: return 524305L;
      case 50790401: return 8473L;
      case 50790402: return 2841L;
      case 51511298: return 4125L;
      case 51511299: return 135540573L;
      case 51516808: return 139476829L;
      case 51517377: return 2199308486105L;
      // The eight consecutive codes 54001665 through 54001672 all return 8464.
      case 54001665: case 54001666: case 54001667: case 54001668: case 54001669:
      case 54001670: case 54001671: case 54001672: return 8464L;
      case 55115794: return 277L;
      case 56229889: return 17L;
      case 56623105: return 8589803487L;
      case 56623106: return 1073741853L;
      case 57802753: return 16649L;
      // Two codes share 408966917, which fits in an int even though the method returns long.
      case 58261505: case 58276983: return 408966917L;
      case 59047937: return 130L;
      case 61407234: return 1887L;
      case 188224997: return 1301L;
      case 230176262: case 969293142: return 272L;
      case 252390299: return 29L;
      case 594092237: return 131L;
      // This is the last case. A case added at the end without a return or break would run off the
      // end of the switch and return the local mask instead of its own value.
      case 900276267: return 2199174282525L;
    }
    // Reached only through a break: 1792 for the five codes that keep the starting value, and
    // 2165521 for 655379. Every other path returns inside the switch.
    return mask;
  }
}
